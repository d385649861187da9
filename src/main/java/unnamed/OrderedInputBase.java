package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A data input stream that counts the bytes read, so readers can tell their position.
 */
public class OrderedInputBase extends InputStream {
    public final DataInputStream input;
    public int position;

    public OrderedInputBase(byte[] bytes) {
        this(new ByteArrayInputStream(bytes));
    }

    public OrderedInputBase(InputStream in) {
        this.input = new DataInputStream(in);
        this.position = 0;
    }

    @Override
    public int read() throws IOException {
        int b = this.input.read();
        if (b >= 0) {
            this.position++;
        }
        return b;
    }

    @Override
    public int available() throws IOException {
        return this.input.available();
    }

    // Skips exactly n bytes, or fails at the end of the stream.
    public final void skipBytes(int n) throws IOException {
        int skipped = 0;
        while (skipped < n) {
            int step = (int) this.input.skip(n - skipped);
            if (step <= 0) {
                if (this.input.read() < 0) {
                    throw new EOFException("Reached EOF while skipping " + n + " bytes.");
                }
                step = 1;
            }
            skipped += step;
        }
        this.position += skipped;
    }
}
