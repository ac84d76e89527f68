/*
 * A thin handle over a DrawerLayout. Every query and every open or close call passes the stored
 * gravity, which must equal the menu's layout gravity so that DrawerLayout acts on that drawer.
 */
package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerMenu {
    public DrawerLayout drawerLayout;
    public View menu;
    public int gravity;

    public DrawerMenu(DrawerLayout drawerLayout, View menu, int gravity) {
        this.drawerLayout = drawerLayout;
        this.menu = menu;
        this.gravity = gravity;
    }

    /**
     * The menu's own view.
     */
    public View getLayout() {
        return menu;
    }

    public boolean isMenuOpened() {
        return drawerLayout.isDrawerOpen(gravity);
    }

    public void openMenu(boolean animate) {
        drawerLayout.openDrawer(gravity, animate);
    }

    public void closeMenu(boolean animate) {
        drawerLayout.closeDrawer(gravity, animate);
    }
}
