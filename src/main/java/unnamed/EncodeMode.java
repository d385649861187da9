package unnamed;

/**
 * QR segment modes, in the order of their ordinals (DayNightController switches on them): numeric 1,
 * alphanumeric 2, byte 4, kanji 6.
 */
public enum EncodeMode {
    TERMINATOR(new int[]{0, 0, 0}),
    NUMERIC(new int[]{10, 12, 14}),
    ALPHANUMERIC(new int[]{9, 11, 13}),
    STRUCTURED_APPEND(new int[]{0, 0, 0}),
    BYTE(new int[]{8, 16, 16}),
    ECI(new int[]{0, 0, 0}),
    KANJI(new int[]{8, 10, 12});

    public final int[] countBits;

    EncodeMode(int[] countBits) {
        this.countBits = countBits;
    }

    /** Width of the character-count field: versions 1-9, 10-26 and 27-40 each have their own. */
    public int characterCountBits(QrVersion version) {
        int number = version.number;
        return this.countBits[number <= 9 ? 0 : number <= 26 ? 1 : 2];
    }
}
