package unnamed;

/**
 * Position and size of the floating log panel, in pixels.
 */
public final class FloatRect {
    public final float left;
    public final float top;
    public final float width;
    public final float height;

    public FloatRect(float left, float top, float width, float height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }
}
