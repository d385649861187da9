/*
 * A single two-argument function whose behavior is picked by the arity field, which works as a
 * case selector. Case 0 renders a ContentBlock into a BitWriter or skips its group. Case 1 and
 * every unlisted value call the stored Function2 with the writer and a flags value. Case 2
 * combines two Conditions with and(), first replacing a WrappedResult on the right side with the
 * Condition its callback produces.
 */
package unnamed;

public final class ContinuationLambda extends LambdaBase implements Function2 {
    public final int arity;
    public final Object target;

    /**
     * index is not stored; only the block and the selector are kept.
     */
    public ContinuationLambda(final ContentBlock block, final int index, final int n) {
        super(2);
        this.arity = n;
        this.target = block;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int arity = this.arity;
        final Unit a = Unit.INSTANCE;
        final Object target = this.target;
        switch (arity) {
            case 0: {
                final BitWriter writer = (BitWriter) o;
                final int intValue = ((Number) o2).intValue();
                // The low bit of o2 and "low two bits are not 2" go to shouldExecute. For example, 3
                // gives (1, true) and 2 gives (0, false).
                if (writer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ((ContentBlock) target).render(writer, 0);
                } else {
                    // When rendering is not needed, the writer moves past the whole group instead.
                    writer.skipToGroupEnd();
                }
                return a;
            }
            case 1: {
                final BitWriter writer = (BitWriter) o;
                ((Number) o2).intValue();
                ((Function2) target).invoke(writer, CoroutineIntrinsics.flags(1));
                return a;
            }
            case 2: {
                Condition p1 = (Condition) o;
                Condition e = (Condition) o2;
                final BitWriter writer = (BitWriter) target;
                if (e instanceof WrappedResult) {
                    final Callback2 a2 = ((WrappedResult) e).callback;
                    // The callback is checked to accept three arguments before it is called with
                    // three.
                    Checks.checkArity(3, a2);
                    // The Condition produced for this writer replaces the wrapper, so and() always
                    // receives a plain Condition.
                    e = AppUtilsKt.rememberIfAbsent(writer, (Condition) a2.invoke(CoroutineMarker.INSTANCE, writer, 0));
                }
                return p1.and(e);
            }
            default: {
                final BitWriter writer = (BitWriter) o;
                ((Number) o2).intValue();
                ((Function2) target).invoke(writer, CoroutineIntrinsics.flags(1));
                return a;
            }
        }
    }

    public ContinuationLambda(final Object o, final int n) {
        super(2);
        this.arity = n;
        this.target = o;
    }
}
