/*
 * Holds a full set of composable arguments and replays them: invoking it with a composer calls
 * ObjectEquality.compose with the stored fields.
 */
package unnamed;

public final class ComposableCallback implements gg1 {
    public final ContentScope content;
    public final boolean enabled;
    public final r53 horizontalArrangement;
    public final boolean reverseScrollDirection;
    public final long timeoutMillis;
    public final float verticalArrangement;
    public final Condition contentPadding;
    public final int changedFlags;

    public ComposableCallback(ContentScope contentScope, boolean enabled, r53 horizontalArrangement, boolean reverseScrollDirection, long timeoutMillis, float verticalArrangement, Condition contentPadding, int changedFlags) {
        this.content = contentScope;
        this.enabled = enabled;
        this.horizontalArrangement = horizontalArrangement;
        this.reverseScrollDirection = reverseScrollDirection;
        this.timeoutMillis = timeoutMillis;
        this.verticalArrangement = verticalArrangement;
        this.contentPadding = contentPadding;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        BitWriter composer = (BitWriter) composerArg;
        ((Integer) changedArg).intValue();
        // The passed change value is read but not used. Instead, the stored changedFlags with bit
        // 0 set are sent through updateChangedFlags, so each replay uses the same flags.
        ObjectEquality.compose(this.content, this.enabled, this.horizontalArrangement, this.reverseScrollDirection, this.timeoutMillis, this.verticalArrangement, this.contentPadding, composer, CoroutineIntrinsics.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
