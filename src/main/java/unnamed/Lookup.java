package unnamed;

/**
 * Single-key lookup. Implementers define what obj and the result mean.
 */
public interface Lookup extends LookupBase, OneArgFunction {
    Object get(Object obj);

    /** As a function, a lookup gets. */
    @Override
    default Object a(Object value) {
        return get(value);
    }
}
