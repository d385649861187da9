package unnamed;

/**
 * The receiver of an unbound callable reference.
 */
public final class ReceiverDefaults {
    public static final ReceiverDefaults NONE = new ReceiverDefaults();

    private ReceiverDefaults() {
    }

    @Override
    public String toString() {
        return "NO_RECEIVER";
    }
}
