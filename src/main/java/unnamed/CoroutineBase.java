package unnamed;

/**
 * Base of the compiled suspend lambdas: a step that also knows how many arguments the lambda
 * takes.
 */
public abstract class CoroutineBase extends AbstractScopedJob {
    private final int arity;

    public CoroutineBase(int arity, CompletionCallback completion) {
        super(completion);
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
