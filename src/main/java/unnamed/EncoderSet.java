package unnamed;

import java.nio.charset.CharsetEncoder;

/** The charsets the QR encoder may use; priorityIndex is the preferred one, or -1 for none. */
public final class EncoderSet {
    public final CharsetEncoder[] encoders;
    public final int priorityIndex;

    public EncoderSet(CharsetEncoder[] encoders, int priorityIndex) {
        this.encoders = encoders;
        this.priorityIndex = priorityIndex;
    }
}
