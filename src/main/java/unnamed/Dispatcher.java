package unnamed;

/**
 * A provided local with a default: kind 0 is read where it is provided and may change, kind 1
 * is static (set once for a whole subtree). Without a provided value, readers get the default
 * the factory makes.
 */
public final class Dispatcher extends LocalKey {
    public final int kind;
    public final Function0 defaultFactory;

    public Dispatcher(int kind, Function0 defaultFactory) {
        super(kind == 1 ? "static" : "dynamic");
        this.kind = kind;
        this.defaultFactory = defaultFactory;
    }

    /** This local with value, as handed to a provider of locals. */
    public final ValuePair provides(Object value) {
        return new ValuePair(this, value);
    }

    /** The value read where none is provided. */
    public final Object defaultValue() {
        return this.defaultFactory.b();
    }
}
