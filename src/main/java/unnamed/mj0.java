package unnamed;

/** A continuation: the rest of a suspended computation, with the context it runs in. */
public interface mj0 {
    sk0 h();
}
