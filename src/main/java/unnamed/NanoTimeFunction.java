/*
 * A function reference to System.nanoTime: each provide call on the shared NANO_TIME instance
 * returns the current nanosecond count, boxed as a Long.
 */
package unnamed;

public final class NanoTimeFunction extends FunctionRef implements ValueProvider3 {

    public static final NanoTimeFunction NANO_TIME = new NanoTimeFunction(0, System.class, "nanoTime", "nanoTime()J", 0);

    public NanoTimeFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object provide() {
        return System.nanoTime();
    }
}
