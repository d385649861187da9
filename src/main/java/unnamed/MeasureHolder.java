/*
 * Keeps the inputs of a text measurement together with the merged style, which is computed once
 * from source and scope in the constructor.
 */
package unnamed;

public final class MeasureHolder {
    public static MeasureHolder lastInstance;
    public final LayoutDirection scope;
    public final TextStyle source;
    public final ValueTarget target;
    public final ValueConverter converter;
    public float lastWidth;
    public float lastHeight;
    public final TextStyle combined;

    public MeasureHolder(LayoutDirection scope, TextStyle source,
                         ValueTarget target, ValueConverter converter) {
        this.scope = scope;
        this.source = source;
        this.target = target;
        this.converter = converter;
        this.combined = TextStyles.merge(source, scope);
        // NaN marks that no size has been recorded yet, since NaN compares unequal to every float,
        // including itself.
        this.lastWidth = Float.NaN;
        this.lastHeight = Float.NaN;
    }

}
