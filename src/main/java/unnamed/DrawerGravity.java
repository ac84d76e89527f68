/*
 * Maps a drawer side to its android.view.Gravity value; only LEFT exists.
 */
package unnamed;

import android.view.Gravity;

public enum DrawerGravity {
    LEFT(Gravity.LEFT);

    public final int gravity;

    DrawerGravity(int gravity) {
        this.gravity = gravity;
    }
}
