/*
 * Captures five untyped values and the changed flags at construction and casts them only when
 * invoked, so a wrong type surfaces as a ClassCastException at invoke time; the first invoke
 * argument becomes the BitWriter and the second is ignored.
 */
package unnamed;

/**
 * Restart action that replays one of two calls with the captured arguments. Kind 0 runs
 * ItemLayout.layout, any other kind runs ComposeStateSync.syncTarget.
 */
public final class DelegatingAction
implements BinaryFunction {
    public final int kind;
    public final Object $data;
    public final Object $errorProne;
    public final Object $resultBuilder;
    public final Object $snapshot;
    public final Object $status;
    /**
     * Flags passed on with bit 0 forced on, e.g. 6 becomes 7 before
     * CoroutineIntrinsics.updateFlags.
     */
    public final int $changed;

    public DelegatingAction(Object object, Object object2, Object object3, Object object4, Object object5, int n, int n2) {
        this.kind = n2;
        this.$data = object;
        this.$errorProne = object2;
        this.$resultBuilder = object3;
        this.$snapshot = object4;
        this.$status = object5;
        this.$changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            default: {
                // The order differs from kind 0: $status is cast to AnimationConfig and passed
                // fifth, while $resultBuilder and $snapshot go uncast as the third and fourth
                // arguments.
                TransitionController syncType = (TransitionController)this.$data;
                TransitionValueState syncRegistry = (TransitionValueState)this.$errorProne;
                AnimationConfig syncStore = (AnimationConfig)this.$status;
                BitWriter composer = (BitWriter)object;
                int n = CoroutineIntrinsics.updateFlags(this.$changed | 1);
                ComposeStateSync.syncTarget(syncType, syncRegistry, this.$resultBuilder, this.$snapshot, syncStore, composer, n);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        // Kind 0 casts all five captured values and passes them in field order.
        ItemSource itemSource = (ItemSource)this.$data;
        ItemBounds itemBounds = (ItemBounds)this.$errorProne;
        ItemKind itemKind = (ItemKind)this.$resultBuilder;
        ItemMapping itemMapping = (ItemMapping)this.$snapshot;
        ScrollConsumer scrollConsumer = (ScrollConsumer)this.$status;
        BitWriter composer = (BitWriter)object;
        ItemLayout.layout(itemSource, itemBounds, itemKind, itemMapping, scrollConsumer, composer, CoroutineIntrinsics.updateFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
