package unnamed;

public final class q04 {
    private q04() {
    }

    /** Checks that fn is a function of the given arity (only two-argument functions exist here) and returns it. */
    public static Object x(int arity, Object fn) {
        if (fn != null && arity == 2 && !(fn instanceof gg1)) {
            throw new ClassCastException(fn.getClass().getName() + " cannot be cast to a function of arity " + arity);
        }
        return fn;
    }
}
