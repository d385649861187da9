package unnamed;

/**
 * The inputs of a text node's paragraph layout. updateHistory keeps a two-bit code per update in
 * its low bits; markDirty drops the measured result so the next measure lays out again.
 */
public final class ParagraphLayoutCache {
    public String label;
    public TextStyle anchor;
    public FontResolverBase style;
    public int priority;
    public boolean visible;
    public int width;
    public int height;
    public long updateHistory;
    public Object layout;
    public boolean dirty = true;

    public final void markDirty() {
        this.layout = null;
        this.dirty = true;
    }
}
