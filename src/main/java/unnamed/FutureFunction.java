package unnamed;

import java.util.function.Function;

/**
 * Adapts a one-argument function for CompletableFuture stages: apply hands the value to target.
 * kind is kept for the caller's bookkeeping; every kind forwards the same way.
 */
public final class FutureFunction implements Function {
    public final int kind;
    public final OneArgFunction target;

    public FutureFunction(int kind, OneArgFunction target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object value) {
        return this.target.a(value);
    }
}
