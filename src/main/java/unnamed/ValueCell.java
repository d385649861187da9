package unnamed;

/** The default of a provided value, made by the factory on first read and kept. */
public final class ValueCell implements ValueConverter {
    public final ValueProvider3 factory;
    private volatile boolean made;
    private Object value;

    public ValueCell(ValueProvider3 factory) {
        this.factory = factory;
    }

    public Object get() {
        if (!made) {
            synchronized (this) {
                if (!made) {
                    value = factory.provide();
                    made = true;
                }
            }
        }
        return value;
    }

    @Override
    public Object convert(ContextHolder holder) {
        return get();
    }
}
