package unnamed;

// The wall clock in milliseconds, as a provider.
public final class SystemClock2 implements ValueProvider3 {
    public static final SystemClock2 INSTANCE = new SystemClock2();

    @Override
    public final Object provide() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
