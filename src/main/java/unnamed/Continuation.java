package unnamed;

/** A continuation: the rest of a suspended computation, with the context it runs in. */
public interface Continuation {
    sk0 h();
}
