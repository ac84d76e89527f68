/*
 * Collects options through chained with-calls, then inject rewires the window, so it must run
 * after setContentView. inject takes the screen view out of android.R.id.content, makes it the
 * first child of a new DrawerLayout and adds the inflated menu with a gravity, which DrawerLayout
 * uses to tell the drawer from the content. The DrawerMenu it returns controls that drawer.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Puts the activity's content into a DrawerLayout with the menu layout as its drawer.
 */
public class DrawerMenuBuilder {
    public Activity activity;
    public boolean menuOpened;
    public DrawerGravity gravity = DrawerGravity.LEFT;
    public int menuLayout;

    public DrawerMenuBuilder(Activity activity) {
        this.activity = activity;
    }

    public DrawerMenuBuilder withMenuOpened(boolean menuOpened) {
        this.menuOpened = menuOpened;
        return this;
    }

    /**
     * DrawerLayout's scrim takes the content's touches while the menu is open, as false asks.
     */
    public DrawerMenuBuilder withContentClickableWhenMenuOpened(boolean contentClickable) {
        return this;
    }

    public DrawerMenuBuilder withGravity(DrawerGravity gravity) {
        this.gravity = gravity;
        return this;
    }

    public DrawerMenuBuilder withMenuLayout(int menuLayout) {
        this.menuLayout = menuLayout;
        return this;
    }

    public DrawerMenu inject() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Only the first child of the content moves; any other children stay outside the drawer.
        View screen = content.getChildAt(0);
        content.removeView(screen);
        DrawerLayout drawerLayout = new DrawerLayout(activity);
        drawerLayout.addView(screen, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Inflating against drawerLayout without attaching keeps the width and height from the
        // menu layout's root; menuLayout must have been set before this.
        View menu = activity.getLayoutInflater().inflate(menuLayout, drawerLayout, false);
        DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams(menu.getLayoutParams());
        // This gravity is what makes the menu a drawer rather than a second content view.
        params.gravity = gravity.gravity;
        drawerLayout.addView(menu, params);
        content.addView(drawerLayout);
        DrawerMenu drawerMenu = new DrawerMenu(drawerLayout, menu, gravity.gravity);
        if (menuOpened) {
            // Opened without animation, so the screen first appears with the menu already out.
            drawerMenu.openMenu(false);
        }
        return drawerMenu;
    }
}
