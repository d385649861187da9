/*
 * A Function1 that calls Thread.sleep, kept as the single instance SLEEP. invoke takes a Number of
 * milliseconds, pauses the calling thread, and returns Unit.
 */
package unnamed;

public final class ThreadSleep extends FunctionRef implements Function1 {
    public static final ThreadSleep SLEEP;

    static {
        SLEEP = new ThreadSleep(1, Thread.class, "sleep", "sleep(J)V", 0);
    }

    @Override
    public final Object invoke(final Object o) {
        try {
            // longValue drops any fraction, so 2.9 sleeps 2 ms, and a negative value makes
            // Thread.sleep throw IllegalArgumentException.
            Thread.sleep(((Number) o).longValue());
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // InterruptedException and any other throwable are passed on unchanged without being
            // declared; sneakyThrow never returns, and the throw keyword only ends this branch.
            throw sneakyThrow(thrown);
        }
    }

    public ThreadSleep(final int arity, final Class owner, final String name, final String signature, final int flags) {
        super(arity, owner, name, signature, flags);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
