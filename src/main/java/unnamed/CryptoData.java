package unnamed;

import android.media.MediaCodec;

/** How an input sample is encrypted, as the platform codec takes it. */
public final class CryptoData {
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
