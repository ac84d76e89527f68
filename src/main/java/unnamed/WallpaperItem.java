/*
 * An asset path and its parent folder; in the detail pager, null marks an ad slot.
 */
package unnamed;

public class WallpaperItem {
    public String path;
    public String categoryPath;

    public WallpaperItem(String path, String categoryPath) {
        this.path = path;
        this.categoryPath = categoryPath;
    }
}
