/*
 * Function reference singleton that trims a String through StringSearch.trim and returns the
 * result as a String.
 */
package unnamed;

public final class StringTrimFunction extends FunctionRef implements Function1 {
    public static final StringTrimFunction TRIM_FUNCTION = new StringTrimFunction(1, StringSearch.class, "trim", "trim(Ljava/lang/String;)Ljava/lang/String;", 1);

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // getClass forces a NullPointerException on a null argument before trimming.
        str.getClass();
        CharSequence trimmed = StringSearch.trim(str);
        return trimmed.toString();
    }

    public StringTrimFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
