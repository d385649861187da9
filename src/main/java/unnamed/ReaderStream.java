package unnamed;

import java.io.Closeable;

/**
 * The byte stream side of a [TunnelStreamReader]; closing it stops the reader's thread.
 */
public final class ReaderStream implements Closeable {
    public final TunnelStreamReader reader;

    public ReaderStream(TunnelStreamReader reader) {
        this.reader = reader;
    }

    @Override
    public void close() {
        this.reader.thread.interrupt();
    }
}
