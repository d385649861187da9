package unnamed;

import java.io.EOFException;

/**
 * Sink that discards everything. Format and metadata are ignored, sample bytes are skipped, and
 * reads go into a reused scratch buffer.
 */
public final class ByteStreamReader implements SampleSink {

    public final byte[] buffer;

    public ByteStreamReader() {
        this.buffer = new byte[4096];
    }

    @Override
    public final void format(Clock2 format) {
    }

    @Override
    public final void sampleData(SampleBuffer data, int length, int sampleDataPart) {
        data.skip(length);
    }

    @Override
    public final void sampleMetadata(
            long timeUs,
            int flags,
            int sampleSize,
            int offset,
            CryptoData cryptoData) {
    }

    @Override
    public final int readFromInput(InputSource input, int length, boolean allowEndOfInput) {
        try {
            // At most 4096 bytes are read per call, so larger lengths return a short count.
            int length2 = Math.min(this.buffer.length, length);
            int bytesRead = input.read(this.buffer, 0, length2);

            // End of input returns -1 only when allowEndOfInput is set. Otherwise an EOFException
            // is thrown.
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
