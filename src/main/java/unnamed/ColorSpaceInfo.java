package unnamed;

/**
 * A color space as a packed color refers to it: its id (the low 6 bits of the color) and name.
 */
public final class ColorSpaceInfo {
    public final String name;
    public final int id;

    public ColorSpaceInfo(String name, int id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public final String toString() {
        return this.name + " (id=" + this.id + ")";
    }
}
