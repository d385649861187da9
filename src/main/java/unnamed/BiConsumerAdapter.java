/*
 * Adapts a BiConsumer call to one of several callback types chosen by kind. accept casts the
 * stored target to the type for that kind and passes both arguments on unchanged.
 */
package unnamed;

import java.util.function.BiConsumer;

public final class BiConsumerAdapter implements BiConsumer {
    public final int kind;
    public final gg1 target;

    public BiConsumerAdapter(int kind, gg1 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object arg1, Object arg2) {
        // Kinds 3 and 4 use the same cast, and any kind outside 0 to 4 takes the default branch. A
        // target of the wrong type for its kind throws ClassCastException only when accept runs.
        switch (this.kind) {
            case 0: {
                ((PairCallback) this.target).f(arg1, arg2);
                break;
            }
            case 1: {
                ((PairHandler) this.target).f(arg1, arg2);
                break;
            }
            case 2: {
                ((PairListener) this.target).f(arg1, arg2);
                break;
            }
            case 3: {
                ((PairReceiver) this.target).f(arg1, arg2);
                break;
            }
            case 4: {
                ((PairReceiver) this.target).f(arg1, arg2);
                break;
            }
            default: {
                PairObserver target = (PairObserver) this.target;
                target.f(arg1, arg2);
                break;
            }
        }
    }
}
