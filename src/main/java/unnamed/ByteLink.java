package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** A byte stream to the phone: whole-buffer writes and reads with a timeout. */
public interface ByteLink extends Closeable {
    void write(byte[] data) throws IOException;

    /** Up to size bytes; null when nothing arrived within timeout ms, empty when the stream ended. */
    byte[] read(int size, long timeout) throws LinkReadException;
}
