package unnamed;

/** A mouse pointer icon, by its platform type; DEFAULT is the platform's default arrow (1000). */
public final class EncoderType {
    public static final EncoderType DEFAULT = new EncoderType(1000);

    public final int type;

    public EncoderType(int type) {
        this.type = type;
    }
}
