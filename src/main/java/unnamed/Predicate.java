package unnamed;

/** A test of one value. */
public interface Predicate {
    boolean test(Object value);
}
