package unnamed;

/** A mutable reference a suspended body keeps across suspension points. */
public final class CoroutineStateRef {
    public Object element;
}
