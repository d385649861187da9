/*
 * Shared value provider that returns the current System.nanoTime reading as a boxed Long on each
 * provide call.
 */
package unnamed;

public final class NanoClock extends FunctionRef implements ValueProvider3 {
    public static final NanoClock INSTANCE = new NanoClock(0, System.class, "nanoTime", "nanoTime()J", 0);

    @Override
    public final Object provide() {
        return System.nanoTime();
    }

    public NanoClock(int kind, Class owner, String name, String signature, int options) {
        super(kind, owner, name, signature, options);
    }
}
