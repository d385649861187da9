/*
 * Builds one shared Dispatcher once, at class initialization, from ColorSpace2.INSTANCE.
 */
package unnamed;

public abstract class DefaultHolder {
    public static final Dispatcher DEFAULT;

    static {
        ColorSpace2 colorSpace2 = ColorSpace2.INSTANCE;
        DEFAULT = new Dispatcher(0, colorSpace2);
    }
}
