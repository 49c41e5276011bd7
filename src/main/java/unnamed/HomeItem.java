/*
 * Holds one home tile: id, name, description and a thumbnail drawable id, which is 0 when no image
 * was found.
 */
package unnamed;

public class HomeItem {
    public int id;
    public String name;
    public String description;
    public int thumbnail;

    public HomeItem(int id, String name, String description, int thumbnail) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.thumbnail = thumbnail;
    }
}
