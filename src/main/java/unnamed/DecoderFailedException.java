/*
 * Exception for a decoder failure whose message appends the codec info's a field, or "null" when
 * no codec info is given.
 */
package unnamed;

import android.media.MediaCodec;

public class DecoderFailedException extends xp0 {
    public final int errorCode;

    public DecoderFailedException(final IllegalStateException ex, final aa2 codecInfo) {
        super(new StringBuilder("Decoder failed: ").append(codecInfo == null ? null : codecInfo.a).toString(), ex);
        final boolean isCodecException = ex instanceof MediaCodec.CodecException;
        if (isCodecException) {
            ((MediaCodec.CodecException) ex).getDiagnosticInfo();
        }
        // Only MediaCodec.CodecException supplies an error code; any other IllegalStateException
        // leaves errorCode at 0.
        this.errorCode = isCodecException ? ((MediaCodec.CodecException) ex).getErrorCode() : 0;
    }
}
