/*
 * Reading begin runs computeBegin, which touches Initializer.INSTANCE, initializing Initializer
 * first.
 */
package unnamed;

public interface BeginHolder {
    public static final boolean begin = computeBegin();

    static boolean computeBegin() {
        final Initializer instance = Initializer.INSTANCE;
        return true;
    }
}
