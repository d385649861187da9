package unnamed;

/** The divider between groups of a text context menu; there is one, INSTANCE, and its key is null. */
public final class SeparatorEntry extends MenuEntry {
    public static final SeparatorEntry INSTANCE = new SeparatorEntry();

    private SeparatorEntry() {
        super(null);
    }

    @Override
    public final String toString() {
        return "SeparatorEntry";
    }
}
