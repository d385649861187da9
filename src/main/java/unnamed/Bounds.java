package unnamed;

/** A projection mesh: the parts it is drawn from. */
public final class Bounds {
    public final ColorInfo[] sections;

    public Bounds(ColorInfo[] sections) {
        this.sections = sections;
    }
}
