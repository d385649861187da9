package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * A byte source that tells its transfer observers when a transfer is about to start (r), starts
 * (s), moves on by some bytes (d) and ends (n). Subclasses open with h and give the uri with k.
 */
public abstract class ln implements StreamSource {
    public final boolean isNetwork;
    public final ArrayList<TransferObserver> listeners = new ArrayList<>(1);
    /** The spec of the open transfer, null while none is open. */
    public StreamSpec dataSpec;

    public ln(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    public abstract long h(StreamSpec dataSpec) throws IOException;

    public abstract Uri k();

    @Override
    public final long open(StreamSpec dataSpec) throws IOException {
        return h(dataSpec);
    }

    @Override
    public final Uri getUri() {
        return k();
    }

    @Override
    public Map getResponseHeaders() {
        return Collections.emptyMap();
    }

    @Override
    public final void addTransferListener(TransferObserver listener) {
        listener.getClass();
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public final void r() {
        for (TransferObserver listener : this.listeners) {
            listener.onTransferInitializing(this, this.isNetwork);
        }
    }

    public final void s(StreamSpec dataSpec) {
        this.dataSpec = dataSpec;
        for (TransferObserver listener : this.listeners) {
            listener.onTransferStart(this, dataSpec, this.isNetwork);
        }
    }

    public final void d(int bytesTransferred) {
        StreamSpec dataSpec = this.dataSpec;
        for (TransferObserver listener : this.listeners) {
            listener.onBytesTransferred(this, dataSpec, this.isNetwork, bytesTransferred);
        }
    }

    public final void n() {
        StreamSpec dataSpec = this.dataSpec;
        for (TransferObserver listener : this.listeners) {
            listener.onTransferEnd(this, dataSpec, this.isNetwork);
        }
        this.dataSpec = null;
    }
}
