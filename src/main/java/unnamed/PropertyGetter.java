package unnamed;

/**
 * A property read without arguments.
 */
public interface PropertyGetter {
    Object get();
}
