package unnamed;

/** The codecs of saved lists and message parts; their decoders restore a value as it was saved. */
public final class Codecs {
    public static final CodecHolder listCodec = new CodecHolder() {
    };
    public static final CodecHolder partCodec = new CodecHolder() {
    };

    static {
        listCodec.decoder = new MultiFunction(25);
        partCodec.decoder = new MultiFunction(25);
    }
}
