package unnamed;

/** The gear lever position, as the vehicle service codes it (1 P, 2 R, 3 N, 4 D). */
public enum GearReading {
    PARK('P'),
    REVERSE('R'),
    NEUTRAL('N'),
    DRIVE('D');

    public final char symbol;

    GearReading(char symbol) {
        this.symbol = symbol;
    }

    /** null for codes outside 1..4. */
    public static GearReading fromCode(int code) {
        return code >= 1 && code <= 4 ? values()[code - 1] : null;
    }
}
