package unnamed;

/**
 * An opaque value made with a kind, kept in a period queue's slot; it is only stored and compared
 * by identity.
 */
public final class PeriodToken {
    public final int kind;

    public PeriodToken(int kind) {
        this.kind = kind;
    }
}
