package unnamed;

/** A function of two arguments. */
public interface gg1 {
    Object f(Object first, Object second);
}
