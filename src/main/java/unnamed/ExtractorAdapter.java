/*
 * Wraps one HeaderSniffExtractor chosen by kind, with 1 configured for PNG and any other value for
 * BMP, and forwards sniff, seek, read and init to it. Each switch has identical branches, so kind
 * only matters in the constructor.
 */
package unnamed;

public final class ExtractorAdapter implements MediaExtractor {
    public final HeaderSniffExtractor delegate;
    public final int kind;
    public ExtractorAdapter(int kind) {
        this.kind = kind;
        // Only kind 1 selects the PNG settings; 0 and every other value, negatives included, fall
        // to BMP. The integer and the 2 passed with each MIME type go to the delegate's
        // constructor unchanged.
        switch (kind) {
            case 1:
                this.delegate = new HeaderSniffExtractor(0x8950, 2, "image/png");
                break;
            default:
                this.delegate = new HeaderSniffExtractor(0x424d, 2, "image/bmp");
                break;
        }
    }

    private void prepare() {}

    private void cleanup() {}

    @Override
    public final void release() {}

    @Override
    public final boolean sniff(ExtractorInput extractorInput) {
        switch (this.kind) {
            case 0: {
                return delegate.sniff(extractorInput);
            }
            default:
                return delegate.sniff(extractorInput);
        }
    }

    @Override
    public final void seek(long position, long timeUs) {
        switch (this.kind) {
            case 0: {
                this.delegate.seek(position, timeUs);
                return;
            }
            default:
                this.delegate.seek(position, timeUs);
                return;
        }
    }

    @Override
    public final int read(ExtractorInput extractorInput, ReadBuffer seekPositionHolder) {
        switch (this.kind) {
            case 0:
                return delegate.read(extractorInput, seekPositionHolder);
            default:
                return delegate.read(extractorInput, seekPositionHolder);
        }
    }

    @Override
    public final void init(ExtractorOutput output) {
        switch (this.kind) {
            case 0:
                this.delegate.init(output);
                break;
            default:
                this.delegate.init(output);
                break;
        }
    }
}
