package unnamed;

import java.util.function.BiFunction;

/**
 * Turns the (result, error) pair of a finished future into one argument for function: the
 * result, or a Failure holding the error (a CompletionException is unwrapped first).
 */
public final class ExceptionPredicateAdapter implements BiFunction {
    public final int kind;
    public final Object function;

    public ExceptionPredicateAdapter(int kind, Object function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object apply(Object result, Object error) {
        Object outcome = result;
        if (error != null) {
            Throwable cause = (Throwable) error;
            if (cause instanceof java.util.concurrent.CompletionException && cause.getCause() != null) {
                cause = cause.getCause();
            }
            outcome = new Failure(cause);
        }
        return StepSliderRow.call(function, outcome);
    }
}
