package unnamed;

/**
 * Reads a JPEG image as one sample on a single track: the input must start with the 2-byte SOI
 * marker 0xFFD8. There is no seeking inside the image.
 */
public final class BasicExtractor implements MediaExtractor {
    public final HeaderSniffExtractor delegate = new HeaderSniffExtractor(0xFFD8, 2, "image/jpeg");

    @Override
    public final void init(ExtractorOutput output) {
        this.delegate.init(output);
    }

    @Override
    public final boolean sniff(ExtractorInput input) {
        return this.delegate.sniff(input);
    }

    @Override
    public final int read(ExtractorInput input, ReadBuffer seekPosition) {
        return this.delegate.read(input, seekPosition);
    }

    @Override
    public final void seek(long position, long timeUs) {
        this.delegate.seek(position, timeUs);
    }

    @Override
    public final void release() {
        this.delegate.release();
    }
}
