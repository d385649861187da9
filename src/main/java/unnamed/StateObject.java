package unnamed;

/** Decides whether a new state value counts as a change (equal values are not written). */
public interface StateObject {
    boolean equal(Object a, Object b);
}
