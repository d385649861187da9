/*
 * Function object that captures every argument of one ComposableRenderer.render call. Its invoke
 * takes the composer as the first argument, ignores the second, and renders with change flags
 * derived from a fixed constant. The final int constructor argument is not stored.
 */
package unnamed;

public final class ComposableBlock implements Function2 {
    public final Condition state;
    public final Function2 content;
    public final Function2 header;
    public final Function2 footer;
    public final Function2 overlay;
    public final int flags;
    public final long startOffset;
    public final long endOffset;
    public final ma4 style;
    public final ScrollConsumer arrangement;

    public ComposableBlock(Condition condition, Function2 function2, Function2 function22, Function2 function23, Function2 function24, int i, long j, long j2, ma4 intrinsicSize, ScrollConsumer scrollConsumer, int i2) {
        this.state = condition;
        this.content = function2;
        this.header = function22;
        this.footer = function23;
        this.overlay = function24;
        this.flags = i;
        this.startOffset = j;
        this.endOffset = j2;
        this.style = intrinsicSize;
        this.arrangement = scrollConsumer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BitWriter composer = (BitWriter) obj;
        // The changed flags come from a constant, not from the caller, so every invocation passes
        // the same flag set.
        int changed = CoroutineIntrinsics.changedFlagsOf(805306375);
        ComposableRenderer.render(this.state, this.content, this.header, this.footer, this.overlay, this.flags, this.startOffset, this.endOffset, this.style, this.arrangement, composer, changed);
        return Unit.INSTANCE;
    }
}
