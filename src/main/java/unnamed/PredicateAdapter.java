package unnamed;

import java.util.function.Predicate;

/** A java.util.function.Predicate over a function; kind 0 takes a Function1 giving Boolean. */
public final class PredicateAdapter implements Predicate {
    public final int kind;
    public final Object function;

    public PredicateAdapter(int kind, Object function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final boolean test(Object value) {
        switch (kind) {
            case 0:
                return (Boolean) ((Function1) function).invoke(value);
            default:
                throw new IllegalStateException("PredicateAdapter kind " + kind);
        }
    }
}
