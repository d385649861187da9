package unnamed;

/** Lifecycle callbacks of a node that caches its drawing: each one invalidates the cache. */
public interface zl2 {
    void o0();

    void k0();

    void x0();
}
