package unnamed;

/**
 * Where an exchange went and how: its source, target, options, extras and origin.
 */
public final class ExchangeSnapshot {
    public final Object source;
    public final Object target;
    public final Object options;
    public final Object extras;
    public final Object origin;

    public ExchangeSnapshot(Object source, Object target, Object options, Object extras, Object origin) {
        this.source = source;
        this.target = target;
        this.options = options;
        this.extras = extras;
        this.origin = origin;
    }
}
