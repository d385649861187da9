package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * An OCTET STRING being read: primitive from a definite-length stream, or constructed from a
 * nested reader whose parts are joined.
 */
public final class SetObject implements Supertype {
    public Object source;

    public SetObject() {
    }

    public SetObject(MediaSink source) {
        this.source = source;
    }

    @Override
    public final EncodedObject encode() throws IOException {
        if (this.source instanceof DefiniteInputStream) {
            return new PrimitiveObject(4, ((DefiniteInputStream) this.source).toByteArray());
        }
        ObjectList parts = ((MediaSink) this.source).readAll();
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        for (int i = 0; i < parts.count; i++) {
            EncodedObject part = parts.get(i);
            if (!(part instanceof PrimitiveObject) || ((PrimitiveObject) part).tag != 4) {
                throw new IOException("unknown object encountered in constructed OCTET STRING: " + part.getClass());
            }
            byte[] contents = ((PrimitiveObject) part).contents;
            joined.write(contents, 0, contents.length);
        }
        return new PrimitiveObject(4, joined.toByteArray());
    }
}
