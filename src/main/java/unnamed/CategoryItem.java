/*
 * A category's display name and its cover asset path, or "banner" for an ad row.
 */
package unnamed;

public class CategoryItem {
    public String path;
    public String name;

    public CategoryItem(String path, String name) {
        this.path = path;
        this.name = name;
    }
}
