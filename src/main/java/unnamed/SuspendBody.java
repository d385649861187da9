package unnamed;

/** A suspending body, started with a value or resumed from its saved continuation. */
public interface SuspendBody {
    Object invoke(Object value, CompletionCallback continuation);

    Object run(AbstractScopedJob continuation);
}
