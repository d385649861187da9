package unnamed;

/** The node of a simple text element: its text, style, font resolver and layout limits. */
public final class TextLayoutNode extends AbstractSubscriber {
    public String label;
    public TextStyle anchor;
    public FontResolverBase style;
    public int priority;
    public boolean visible;
    public int width;
    public int height;
    // The substitution shown in place of label, dropped when the label changes.
    public Object textSubstitution;
    public Object cachedSemantics;
    public ParagraphLayoutCache layoutCache;

    /** The layout cache, made from the node's current values on first use. */
    public final ParagraphLayoutCache getLayoutCache() {
        ParagraphLayoutCache cache = this.layoutCache;
        if (cache == null) {
            cache = new ParagraphLayoutCache();
            cache.label = this.label;
            cache.anchor = this.anchor;
            cache.style = this.style;
            cache.priority = this.priority;
            cache.visible = this.visible;
            cache.width = this.width;
            cache.height = this.height;
            this.layoutCache = cache;
        }
        return cache;
    }
}
