/*
 * Reuses two Object fields and two long fields for unrelated roles, depending on the constructor.
 * The (byte[], byte[]) constructor makes a framer. encryptBlocks seals chunks with encKey and
 * counts outgoing frames in dataSize, while encryptPacket opens frames with initialState and
 * counts incoming frames in dataStart. The StateHolder constructor makes a failure tracker for
 * onFailure, with both longs set to the unset sentinel. The (int, long) constructor serves as a
 * seek map source over a byte range.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;

public final class EncryptedSegmentCodec implements SeekMapSource {
    public long dataStart;
    public long dataSize;
    public Object encKey;
    public Object initialState;

    public EncryptedSegmentCodec(int i, long j) {
        AppUtils.checkStateNoArgs(this.encKey == null);
        this.dataStart = j;
        // dataSize holds the end offset here: start j plus length i.
        this.dataSize = j + i;
    }

    @Override // unnamed.SeekMapSource
    public final ConstraintsHolder createSeekMap() {
        AppUtils.checkStateNoArgs(this.dataStart != -1);
        return new SeekMapImpl((SegmentSource) this.encKey, this.dataStart, 1);
    }

    @Override // unnamed.SeekMapSource
    public final long getRetryDelay(ExtractorInput extractorInput) {
        long j = this.dataSize;
        if (j >= 0) {
            this.dataSize = -1L;
            return -(j + 2);
        }
        return -1L;
    }

    public final byte[] encryptBlocks(byte[] bArr) {
        ArrayList arrayList = new ArrayList();
        int i = 0;
        while (true) {
            // Input is cut into chunks of at most 16384 bytes. An input of 20000 bytes gives
            // chunks of 16384 and 3616, and the second chunk's header is {0x20, 0x0E}. Empty input
            // still yields one frame with header {0, 0}, since the loop body runs once before the
            // check.
            int min = Math.min(16384, bArr.length - i);
            // The nonce comes from the running frame counter, which rises by one per chunk. A
            // receiver must therefore decrypt frames in the same order, starting from the same
            // counter.
            byte[] nonce = CipherRegistry.counter(this.dataSize);
            byte[] copyRange2 = ArrayUtils.copyRange(bArr, i, i + min);
            // Two-byte little-endian length header, also used as associated data
            byte[] bArr2 = {(byte) copyRange2.length, (byte) (copyRange2.length >>> 8)};
            byte[] encrypt = CipherRegistry.INSTANCE.encrypt((byte[]) this.encKey, nonce, copyRange2, bArr2);
            arrayList.add(bArr2);
            arrayList.add(encrypt);
            this.dataSize++;
            i += min;
            if (i < bArr.length) {
            } else {
                return AppUtilsKt.concatBytes((byte[][]) arrayList.toArray(new byte[0][]));
            }
        }
    }

    @Override // unnamed.SeekMapSource
    public final void seekTo(long j) {
        // initialState must be a FormatHolder here. The times entry at the index found by
        // Bundler.search for j becomes the new dataSize.
        long[] times = (long[]) ((FormatHolder) this.initialState).times;
        this.dataSize = times[Bundler.search(times, j, true)];
    }

    public final void onFailure(Exception exc) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Only the first exception is kept. Later ones are attached to it as suppressed exceptions
        // when it is finally thrown.
        if (((Exception) this.encKey) == null) {
            this.encKey = exc;
        }
        // The 200 ms deadline is armed only while no retry counter is active and no deadline is
        // set. Otherwise dataStart stays unset and nothing is thrown.
        if (this.dataStart == -9223372036854775807L) {
            ((StateHolder) this.initialState).source.getClass();
            boolean active;
            synchronized (RetryCounters.lock) {
                active = RetryCounters.activeCount > 0;
            }
            if (!active) {
                this.dataStart = elapsedRealtime + 200;
            }
        }
        long j = this.dataStart;
        if (j != -9223372036854775807L && elapsedRealtime >= j) {
            Exception exc2 = (Exception) this.encKey;
            // An exception is not added to itself, because addSuppressed rejects self-suppression
            // with an IllegalArgumentException.
            if (exc2 != exc) {
                exc2.addSuppressed(exc);
            }
            Exception exc3 = (Exception) this.encKey;
            this.encKey = null;
            // Both longs are reset to the unset sentinel before the throw, so tracking starts
            // fresh after the failure surfaces.
            this.dataStart = -9223372036854775807L;
            this.dataSize = -9223372036854775807L;
            throw sneakyThrow(exc3);
        }
        // Before the deadline, dataSize is set to now plus 50 ms.
        this.dataSize = elapsedRealtime + 50;
    }

    /**
     * Despite its name, this decrypts. It consumes every complete frame and returns the plaintext
     * with the unread tail, so the caller can prepend that tail to the next input.
     */
    public final DecryptedPayload encryptPacket(byte[] bArr) {
        ArrayList arrayList = new ArrayList();
        int i = 0;
        while (true) {
            if (bArr.length - i >= 2) {
                // A little-endian length header {0x10, 0x00} means 16 payload bytes, so the whole
                // frame is 2 + 16 + 16 = 34 bytes.
                int i2 = (bArr[i] & 255) | ((bArr[i + 1] & 255) << 8);
                int i3 = i + 2;
                // Header, payload and a 16-byte tag
                int i4 = i2 + i3 + 16;
                if (bArr.length < i4) {
                    // An incomplete frame stops parsing without advancing the counter. Its bytes
                    // go back in the tail.
                    break;
                }
                byte[] copyRange = ArrayUtils.copyRange(bArr, i, i3);
                byte[] copyRange2 = ArrayUtils.copyRange(bArr, i3, i4);
                // The header bytes are passed as associated data, matching encryptBlocks. The
                // nonce is taken from dataStart, the incoming counter.
                arrayList.add(CipherRegistry.INSTANCE.decrypt((byte[]) this.initialState, CipherRegistry.counter(this.dataStart), copyRange2, copyRange));
                this.dataStart++;
                i = i4;
            } else {
                break;
            }
        }
        return new DecryptedPayload(AppUtilsKt.concatBytes((byte[][]) arrayList.toArray(new byte[0][])), ArrayUtils.copyRange(bArr, i, bArr.length));
    }

    public EncryptedSegmentCodec(byte[] bArr, byte[] bArr2) {
        // The first array is the decryption key and the second the encryption key. Both frame
        // counters start at 0.
        this.initialState = bArr;
        this.encKey = bArr2;
    }

    public EncryptedSegmentCodec(StateHolder stateHolder) {
        this.initialState = stateHolder;
        this.dataStart = -9223372036854775807L;
        this.dataSize = -9223372036854775807L;
    }

    public EncryptedSegmentCodec(String str, byte[] bArr, long j, long j2) {
        this.encKey = str;
        this.initialState = bArr;
        this.dataStart = j;
        this.dataSize = j2;
    }

    public EncryptedSegmentCodec() {
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
