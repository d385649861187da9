/*
 * Encoder that keeps a sink view. The encoder field starts null, and the constructor only reads
 * EncoderType.DEFAULT without storing it.
 */
package unnamed;

public final class DelegatingWrapper implements Encoder {
    public EncoderType encoder;
    public final AndroidOwnerView sink;

    public DelegatingWrapper(AndroidOwnerView touchView) {
        this.sink = touchView;
        EncoderType.DEFAULT.getClass();
    }
}
