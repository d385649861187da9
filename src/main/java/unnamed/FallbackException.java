/*
 * BaseEnum subclass with one shared constant, DEFAULT, built with a null string and the number 2.
 */
package unnamed;

public final class FallbackException extends BaseEnum {
    public static final FallbackException DEFAULT;

    static {
        DEFAULT = new FallbackException(null, 2);
    }

    public FallbackException(final String s, final int n) {
        super(s, n);
    }
}
