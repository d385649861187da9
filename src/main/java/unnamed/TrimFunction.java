/*
 * Function reference to StringSearch.trim. invoke casts its single argument to String, trims it
 * and returns the result as a String.
 */
package unnamed;

public final class TrimFunction extends FunctionRef implements Function1 {
    /**
     * Shared single instance with arity 1 that names the trim method and its signature.
     */
    public static final TrimFunction INSTANCE = new TrimFunction(1, StringSearch.class, "trim", "trim(Ljava/lang/String;)Ljava/lang/String;", 1);

    @Override
    public final Object invoke(Object p0) {
        String text = (String) p0;
        return StringSearch.trim(text).toString();
    }

    public TrimFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
