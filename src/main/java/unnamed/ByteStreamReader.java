/*
 * Acts as a track output that discards everything it is given: formats and sample metadata are
 * ignored, and sample bytes are either skipped or read into a scratch buffer and dropped.
 */
package unnamed;

import java.io.EOFException;

public final class ByteStreamReader implements TrackOutput {

    public final byte[] buffer;

    public ByteStreamReader() {
        // Scratch space, so each read call consumes at most 4096 bytes.
        this.buffer = new byte[4096];
    }

    @Override
    public final void setFormat(Clock2 format) {
    }

    @Override
    public final void sampleData(int length, ByteReader data) {
        data.skipBytes(length);
    }

    @Override
    public final void sampleMetadata(
            long timeUs,
            int flags,
            int sampleSize,
            int offset,
            SampleCryptoData cryptoData) {
    }

    @Override
    public final int sampleData(ExtractorInput input, int length, boolean allowEndOfInput) {
        try {
            // Caps the read: for example, a length of 10000 reads at most 4096 bytes and returns
            // that count, leaving callers to call again for the rest.
            int length2 = Math.min(this.buffer.length, length);
            int bytesRead = input.read(this.buffer, 0, length2);

            // At end of input this returns -1 when allowEndOfInput is set; otherwise it throws
            // EOFException unchecked through sneakyThrow.
            if (bytesRead == -1) {
                if (!allowEndOfInput) {
                    throw new EOFException();
                } else {
                    return -1;
                }
            } else {
                return bytesRead;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
