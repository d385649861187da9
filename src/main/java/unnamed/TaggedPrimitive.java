package unnamed;

import java.io.IOException;

/** A primitive BIT STRING being read: the pad-bit count, then the data octets. */
public final class TaggedPrimitive implements Supertype {
    public final DefiniteInputStream source;

    public TaggedPrimitive(DefiniteInputStream source) {
        this.source = source;
    }

    @Override
    public final EncodedObject encode() throws IOException {
        byte[] contents = this.source.toByteArray();
        if (contents.length < 1) {
            throw new IOException("truncated BIT STRING detected");
        }
        int padBits = contents[0] & 0xFF;
        // Pad bits are 0 to 7, and none without data octets.
        if (padBits > 7 || (contents.length == 1 && padBits != 0)) {
            throw new IOException("invalid pad bits detected");
        }
        return new PrimitiveObject(3, contents);
    }
}
