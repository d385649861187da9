package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A byte stream in both directions whose reads block until data comes (the wireless session's
 * tunnel data stream). Closing it closes both sides, which also ends a blocked read.
 */
public final class BlockingDuplexByteStream implements Closeable {
    public final InputStream input;
    public final OutputStream output;

    public BlockingDuplexByteStream(InputStream input, OutputStream output) {
        this.input = input;
        this.output = output;
    }

    /** Reads up to length bytes; -1 at the end of the stream. */
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        return this.input.read(buffer, offset, length);
    }

    public final void write(byte[] buffer, int offset, int length) throws IOException {
        this.output.write(buffer, offset, length);
        this.output.flush();
    }

    @Override
    public void close() {
        IoUtils.closeQuietly(this.input);
        IoUtils.closeQuietly(this.output);
    }
}
