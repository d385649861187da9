package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Reads a data source as an input stream; the source is opened on the first read. */
public final class SourceInputStream extends InputStream {
    public final StreamSource source;
    public final StreamSpec spec;
    public boolean opened;
    private final byte[] single = new byte[1];

    public SourceInputStream(StreamSource source, StreamSpec spec) {
        this.source = source;
        this.spec = spec;
    }

    @Override
    public int read() throws IOException {
        int count = read(single, 0, 1);
        return count == -1 ? -1 : single[0] & 0xFF;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (!opened) {
            source.open(spec);
            opened = true;
        }
        return source.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
