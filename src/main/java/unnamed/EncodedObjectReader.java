package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads whole ASN.1 objects from a stream of at most limit bytes. lazy asks for constructed
 * objects to be read on use; the objects read here are loaded at once either way.
 */
public final class EncodedObjectReader extends ProxyInputStream {
    public final boolean lazy;

    public EncodedObjectReader(InputStream in, int limit, boolean lazy) {
        super(in, limit);
        this.lazy = lazy;
    }

    @Override
    public final int read() throws IOException {
        return this.wrapped.read();
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        return this.wrapped.read(buffer, offset, length);
    }

    @Override
    public final int available() throws IOException {
        return this.wrapped.available();
    }

    /** The next object, or null at the end of the stream. */
    public final EncodedObject readObject() throws IOException {
        int node = read();
        if (node <= 0) {
            if (node == 0) {
                throw new IOException("unexpected end-of-contents marker");
            }
            return null;
        }
        Supertype parsed = new MediaSink(this, this.limit, new byte[11][]).readObject(node);
        return parsed instanceof StreamOpener ? ((StreamOpener) parsed).open() : parsed.encode();
    }
}
