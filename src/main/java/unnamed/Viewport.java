package unnamed;

/**
 * The part of a cluster display the map is shown in: its size, its place from the top-left
 * corner, and whether it gets a border.
 */
public final class Viewport {
    public final boolean bordered;
    public final int leftMargin;
    public final int topMargin;
    public final int width;
    public final int height;

    public Viewport(boolean bordered, int leftMargin, int topMargin, int width, int height) {
        this.bordered = bordered;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString() {
        return "Viewport(bordered=" + bordered + ", leftMargin=" + leftMargin + ", topMargin=" + topMargin
                + ", width=" + width + ", height=" + height + ")";
    }
}
