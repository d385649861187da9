package unnamed;

/** A box of an MP4-style file: its four-character type packed into an int. */
public abstract class BoxBase {
    public final int type;

    public BoxBase(int type) {
        this.type = type;
    }

    /** The four characters of a packed type, for example 0x6D6F6F76 gives "moov". */
    public static String getTypeName(int type) {
        return "" + (char) (type >> 24 & 0xFF) + (char) (type >> 16 & 0xFF) + (char) (type >> 8 & 0xFF) + (char) (type & 0xFF);
    }
}
