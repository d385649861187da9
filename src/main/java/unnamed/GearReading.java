package unnamed;

/** The gear lever position, as the vehicle service codes it (1 P, 2 R, 3 N, 4 D). */
public enum GearReading {
    PARK('P'),
    REVERSE('R'),
    NEUTRAL('N'),
    DRIVE('D');

    public static final EnumValues entries = new EnumValues(values());

    public final char symbol;
    /** The service's code for the position. */
    public final int number;

    GearReading(char symbol) {
        this.symbol = symbol;
        this.number = ordinal() + 1;
    }

    /** null for codes outside 1..4. */
    public static GearReading fromCode(int code) {
        return code >= 1 && code <= 4 ? values()[code - 1] : null;
    }
}
