package unnamed;

/** A reference to a function with a number of parameters. */
public interface MethodKey {
    int getArity();
}
