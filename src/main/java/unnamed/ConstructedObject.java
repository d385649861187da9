package unnamed;

import java.io.IOException;

/**
 * A constructed ASN.1 object: its kind (0 BER sequence, 1 BER set, 2 DER sequence, 3 DL sequence,
 * 4 DL set, 5 DER set, 8 external) and its elements. Read from a stream, it holds the nested
 * reader (source) until it is loaded.
 */
public class ConstructedObject extends EncodedObject {
    public final int kind;
    public MediaSink source;
    public ObjectList elements;

    public ConstructedObject(int kind) {
        this.kind = kind;
        this.elements = new ObjectList(0);
    }

    /** An external, read from the nested reader. */
    public ConstructedObject(MediaSink source) {
        this(8);
        this.source = source;
    }

    public ConstructedObject(int kind, ObjectList elements) {
        this.kind = kind;
        this.elements = elements;
    }

    /** Reads the remaining elements from the source, once. */
    @Override
    public final EncodedObject encode() throws IOException {
        MediaSink source = this.source;
        if (source != null) {
            this.source = null;
            this.elements = source.readAll();
        }
        return this;
    }

    @Override
    public final EncodedObject toObject() {
        try {
            return encode();
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
