package unnamed;

/** A config row of the debug page: its label, as the audit log names it. */
public final class MigrationStats {
    public final Object label;

    public MigrationStats(Object label) {
        this.label = label;
    }
}
