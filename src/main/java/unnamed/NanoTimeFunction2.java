/*
 * Exposes System.nanoTime as a method reference with no arguments; NANO_TIME is the shared
 * instance, and each provide call returns the current clock value boxed as a Long.
 */
package unnamed;

public final class NanoTimeFunction2 extends MethodReference implements ValueProvider3 {
    public static final NanoTimeFunction2 NANO_TIME = new NanoTimeFunction2(0, System.class, "nanoTime", "nanoTime()J", 0);

    @Override
    public final Object provide() {
        return Long.valueOf(System.nanoTime());
    }

    public NanoTimeFunction2(int arity, Class ownerClass, String methodName, String descriptor, int flags) {
        super(arity, ownerClass, methodName, descriptor, flags);
    }
}
