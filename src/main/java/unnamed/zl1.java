package unnamed;

/** An alignment line of a layout, such as a text baseline. */
public final class zl1 {
    public final String name;

    public zl1(String name) {
        this.name = name;
    }
}
