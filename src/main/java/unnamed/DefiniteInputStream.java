package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * The contents of a definite-length encoding: at most length bytes of the wrapped stream. limit is
 * the bound of the enclosing data; a length at or past it is corrupt.
 */
public final class DefiniteInputStream extends ProxyInputStream {
    public final int originalLength;
    public int remaining;

    public DefiniteInputStream(InputStream in, int length, int limit) {
        super(in, limit);
        if (length < 0) {
            throw new IllegalArgumentException("negative lengths not allowed");
        }
        this.originalLength = length;
        this.remaining = length;
        if (length == 0) {
            release();
        }
    }

    @Override
    public final int read() throws IOException {
        if (this.remaining == 0) {
            return -1;
        }
        int b = this.wrapped.read();
        if (b < 0) {
            throw new EOFException("DEF length " + this.originalLength + " object truncated by " + this.remaining);
        }
        if (--this.remaining == 0) {
            release();
        }
        return b;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.remaining == 0) {
            return -1;
        }
        int read = this.wrapped.read(buffer, offset, Math.min(length, this.remaining));
        if (read < 0) {
            throw new EOFException("DEF length " + this.originalLength + " object truncated by " + this.remaining);
        }
        this.remaining -= read;
        if (this.remaining == 0) {
            release();
        }
        return read;
    }

    /** The remaining contents, read whole. */
    public final byte[] toByteArray() throws IOException {
        if (this.remaining == 0) {
            return new byte[0];
        }
        if (this.remaining >= this.limit) {
            throw new IOException("corrupted stream - out of bounds length found: " + this.remaining + " >= " + this.limit);
        }
        byte[] bytes = new byte[this.remaining];
        int filled = 0;
        while (filled < bytes.length) {
            int read = this.wrapped.read(bytes, filled, bytes.length - filled);
            if (read < 0) {
                break;
            }
            filled += read;
        }
        this.remaining -= filled;
        if (this.remaining != 0) {
            throw new EOFException("DEF length " + this.originalLength + " object truncated by " + this.remaining);
        }
        release();
        return bytes;
    }
}
