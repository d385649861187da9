package unnamed;

/** A list view of an ItemVector. */
public final class NodeList {
    public final ItemVector items;

    public NodeList(ItemVector items) {
        this.items = items;
    }

    public final Object get(int index) {
        if (index < 0 || index >= items.size) {
            throw new IndexOutOfBoundsException("Index " + index + " is out of bounds. The list has " + items.size + " elements.");
        }
        return items.content[index];
    }
}
