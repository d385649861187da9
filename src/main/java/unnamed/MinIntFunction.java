/*
 * A two-argument function object that returns the smaller of its arguments as a boxed Integer. The
 * shared instance is registered as min(II)I, owned by AmbientSettingsSource.
 */
package unnamed;

public final class MinIntFunction extends ReferenceFunction implements TwoArgFunction {
    /**
     * Shared instance. invoke narrows any Number to int before taking the minimum.
     */
    public static final MinIntFunction MIN = new MinIntFunction(2, AmbientSettingsSource.class, "min", "min(II)I", 1);

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        // intValue truncates, so 2.9 and 3 give 2. A non-Number argument fails the cast.
        return Integer.valueOf(Math.min(((Number) obj).intValue(), ((Number) obj2).intValue()));
    }

    public MinIntFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
