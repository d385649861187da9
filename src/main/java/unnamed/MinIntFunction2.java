/*
 * Two-argument function giving the smaller of two ints; f unboxes both as Numbers, so f(7, 3)
 * returns 3.
 */
package unnamed;

public final class MinIntFunction2 extends rg1 implements gg1 {
    public static final MinIntFunction2 MIN;

    static {
        MIN = new MinIntFunction2(2, tu0.class, "min", "min(II)I", 1);
    }

    public MinIntFunction2(final int arity, final Class owner, final String name, final String signature, final int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object f(final Object o, final Object o2) {
        return Math.min(((Number)o).intValue(), ((Number)o2).intValue());
    }
}
