/*
 * Keeps favourite wallpapers as one private SharedPreferences string, one asset path per line, and
 * rebuilds WallpaperItems from it, taking each category from the path's folder.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The favourite wallpapers' asset paths, one a line, in the order they were added.
 */
public class FavouriteStore {
    public SharedPreferences preferences;

    public FavouriteStore(Context context) {
        preferences = context.getSharedPreferences("favourites", Context.MODE_PRIVATE);
    }

    public ArrayList<WallpaperItem> getAll() {
        ArrayList<WallpaperItem> items = new ArrayList<>();
        // The stored string ends in a newline, which split drops; an empty store splits to a
        // single "", which is skipped.
        for (String path : preferences.getString("paths", "").split("\n")) {
            if (!path.isEmpty()) {
                // The category is the path up to its last '/', e.g. "wallpaper/abstract/2.png"
                // gives "wallpaper/abstract"; every stored path needs a '/'.
                items.add(new WallpaperItem(path, path.substring(0, path.lastIndexOf('/'))));
            }
        }
        return items;
    }

    /**
     * Stores the wallpaper unless it is already stored.
     */
    public void add(WallpaperItem item) {
        String paths = preferences.getString("paths", "");
        // Matches whole lines; a new path is appended with its own newline, so "x/1.png\n" plus
        // "y/2.png" becomes "x/1.png\ny/2.png\n".
        if (!Arrays.asList(paths.split("\n")).contains(item.path)) {
            preferences.edit().putString("paths", paths + item.path + "\n").apply();
        }
    }
}
