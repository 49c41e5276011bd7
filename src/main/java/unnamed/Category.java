/*
 * Holds one category row: its id, name, description and image name, as plain public fields.
 */
package unnamed;

public class Category {
    public int id;
    public String name;
    public String description;
    public String imageName;

    public Category(int id, String name, String description, String imageName) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.imageName = imageName;
    }
}
