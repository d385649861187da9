/*
 * Function object that trims a string through StringSearch.trim and returns the result as a
 * String; TRIM is its shared instance.
 */
package unnamed;

public final class StringTrimFunction2 extends FunctionRef implements Function1 {
    public static final StringTrimFunction2 TRIM = new StringTrimFunction2(1, StringSearch.class, "trim", "trim(Ljava/lang/String;)Ljava/lang/String;", 1);

    public StringTrimFunction2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        String p0 = (String) o;
        // A null argument fails here, before trimming.
        p0.getClass();
        return StringSearch.trim(p0).toString();
    }
}
