package unnamed;

/** An offset layout node: places its child v, w dp away, mirrored in right-to-left layouts when z. */
public final class OffsetNode {
    public float v;
    public float w;
    public boolean z;

    public OffsetNode(float x, float y, boolean rtlAware) {
        this.v = x;
        this.w = y;
        this.z = rtlAware;
    }
}
