/*
 * Serves reads from one fixed, non-empty byte array. h opens the array at a requested position
 * with an optional length cap, read copies successive chunks and advances a cursor, and close
 * drops the array and URI. Each open resets the cursor, so the source can be reopened after close.
 */
package unnamed;

import android.net.Uri;

public final class ByteArrayDataSource extends ln {
    public byte[] data;
    public final BufferParams dataReference;
    public boolean opened;
    public int readPosition;
    public int bytesRemaining;
    public Uri uri;

    public ByteArrayDataSource(byte[] dataReference) {
        super(false);
        this.dataReference = new BufferParams(dataReference, 1);
        Checks.checkArgument(dataReference.length > 0);
    }

    @Override
    public final void close() {
        if (this.opened) {
            this.opened = false;
            n();
        }
        this.uri = null;
        this.data = null;
    }

    @Override
    public final long h(StreamSpec dataSpec) throws BaseException {
        r();
        Uri uri = dataSpec.uri;
        long length = dataSpec.length;
        this.uri = uri;
        byte[] bytes = (byte[]) this.dataReference.bytes;
        this.data = bytes;
        long position = dataSpec.position;
        // A position equal to the array length is accepted and leaves nothing to read; only a
        // position past the end throws.
        if (position > bytes.length) {
            throw new BaseException(null, null, 2008);
        }
        this.readPosition = (int) position;
        int available = bytes.length - ((int) position);
        this.bytesRemaining = available;
        // -1 means read to the end: a 10-byte array opened at position 4 leaves 6 bytes, or 3 when
        // the length is 3.
        if (length != -1) {
            this.bytesRemaining = (int) Math.min(available, length);
        }
        this.opened = true;
        s(dataSpec);
        return length != -1 ? length : this.bytesRemaining;
    }

    @Override
    public final Uri k() {
        return this.uri;
    }

    @Override
    public final int read(byte[] buffer, int offset, int chunkSize) {
        if (chunkSize == 0) {
            return 0;
        }
        int remaining = this.bytesRemaining;
        // End of input is signalled once the capped range is used up, even if the array holds more
        // bytes past it.
        if (remaining == 0) {
            return -1;
        }
        int min = Math.min(chunkSize, remaining);
        byte[] bytes = this.data;
        System.arraycopy(bytes, this.readPosition, buffer, offset, min);
        this.readPosition += min;
        this.bytesRemaining -= min;
        d(min);
        return min;
    }
}
