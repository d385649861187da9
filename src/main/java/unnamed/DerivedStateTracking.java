package unnamed;

/**
 * Per-thread state of derived state calculations: the nesting depth of the calculation running
 * on this thread (a wu1, created on first use) and the observers told about calculations.
 */
public final class DerivedStateTracking {
    public static final ThreadLocal calculationDepth = new ThreadLocal();
    private static final ThreadLocal OBSERVERS = ThreadLocal.withInitial(ObserverVector::new);

    /** The calculation observers registered on this thread. */
    public static ObserverVector observers() {
        return (ObserverVector) OBSERVERS.get();
    }

    private DerivedStateTracking() {
    }
}
