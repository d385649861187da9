package unnamed;

/**
 * The item a layout pass starts from.
 */
public final class LayoutAnchor {
    public int position;
    public int coordinate;
    public boolean fromEnd;
}
