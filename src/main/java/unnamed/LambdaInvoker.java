/*
 * Renders the captured composition, state and content with the composer passed as the first
 * argument. The second argument is only unboxed. The captured change flags, with bit 1 forced on,
 * go through ComposeFlags.updateChanged first.
 */
package unnamed;

public final class LambdaInvoker extends LambdaBase implements Function2 {
    public final int $changed;
    public final ComposerHost $composition;
    public final Function2 $content;
    public final Condition $state;

    public LambdaInvoker(ComposerHost composition, Condition state, Function2 content, int changed) {
        super(2);
        this.$composition = composition;
        this.$state = state;
        this.$content = content;
        this.$changed = changed;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        BitWriter composer = (BitWriter) obj;
        ((Number) obj2).intValue();
        int combine = ComposeFlags.updateChanged(this.$changed | 1);
        Condition state = this.$state;
        Function2 function2 = this.$content;
        JobFactory.render(this.$composition, state, function2, composer, combine);
        return Unit.INSTANCE;
    }
}
