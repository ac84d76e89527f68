/*
 * Static state shared by the screens for the life of the process; the tests reset it.
 */
package unnamed;

import java.util.ArrayList;

public class AppState {
    /** The list of the grid that opened the detail screen. */
    public static ArrayList<WallpaperItem> wallpapers = new ArrayList<>();
    public static int round;
    public static boolean nativeAdLoaded;
}
