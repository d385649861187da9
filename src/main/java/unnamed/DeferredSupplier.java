/*
 * Supplies one of three values from a ViewSizeNode on demand, chosen by kind. Kind 0 runs
 * updateTarget and returns Unit. Kind 1 wraps lastOffset. Any other kind wraps the window position
 * of the node's current value.
 */
package unnamed;

public final class DeferredSupplier implements ValueProvider3 {
    public final int kind;
    public final ViewSizeNode owner;

    public DeferredSupplier(ViewSizeNode owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object provide() {
        switch (this.kind) {
            case 0: {
                this.owner.updateTarget();
                return Unit.INSTANCE;
            }
            case 1: {
                long t = this.owner.lastOffset;
                return new OffsetValue(t);
            }
            default: {
                MediaSession2 ch = (MediaSession2) this.owner.valueState.getValue();
                // When the node has no current value, the fixed long constant is wrapped instead
                // of localToWindow(0L).
                long t2 = ch != null ? ch.localToWindow(0L) : 9205357640488583168L;
                return new OffsetValue(t2);
            }
        }
    }
}
