package unnamed;

/** The part of a cluster display the map uses; wide is the full-width map band. */
public final class ClusterViewport {
    public final boolean wide;
    public final int left;
    public final int top;
    public final int width;
    public final int height;

    public ClusterViewport(boolean wide, int left, int top, int width, int height) {
        this.wide = wide;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }
}
