package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A constructed BIT STRING being read from a nested reader. Its parts are joined: the data octets
 * in order, after the pad-bit count of the last part (only the last part may have pad bits).
 */
public final class SequenceObject implements Supertype {
    public final MediaSink source;

    public SequenceObject(MediaSink source) {
        this.source = source;
    }

    @Override
    public final EncodedObject encode() throws IOException {
        ObjectList parts = this.source.readAll();
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        int padBits = 0;
        for (int i = 0; i < parts.count; i++) {
            EncodedObject part = parts.get(i);
            if (!(part instanceof PrimitiveObject) || ((PrimitiveObject) part).tag != 3) {
                throw new IOException("unknown object encountered in constructed BIT STRING: " + part.getClass());
            }
            byte[] contents = ((PrimitiveObject) part).contents;
            if (padBits != 0) {
                throw new IOException("only the last nested bitstring can have padding");
            }
            padBits = contents[0] & 0xFF;
            data.write(contents, 1, contents.length - 1);
        }
        byte[] body = data.toByteArray();
        byte[] result = new byte[body.length + 1];
        result[0] = (byte) padBits;
        System.arraycopy(body, 0, result, 1, body.length);
        return new PrimitiveObject(3, result);
    }
}
