package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

/**
 * Passes reads through to upstream and counts the bytes read. It also keeps the uri and response
 * headers of the last open, which stay readable after close.
 */
public final class CountingSource implements StreamSource {
    public final StreamSource upstream;
    /** Bytes read since the count was last reset; callers reset it by setting 0. */
    public long bytesRead;
    public Uri lastOpenedUri = Uri.EMPTY;
    public Map lastResponseHeaders = Collections.emptyMap();

    public CountingSource(StreamSource upstream) {
        upstream.getClass();
        this.upstream = upstream;
    }

    @Override
    public final long open(StreamSpec dataSpec) throws IOException {
        // Set before opening, so a failed open still reports the spec's uri.
        this.lastOpenedUri = dataSpec.uri;
        this.lastResponseHeaders = Collections.emptyMap();
        long length = this.upstream.open(dataSpec);
        Uri uri = this.upstream.getUri();
        uri.getClass();
        this.lastOpenedUri = uri;
        this.lastResponseHeaders = this.upstream.getResponseHeaders();
        return length;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        int count = this.upstream.read(buffer, offset, length);
        if (count != -1) {
            this.bytesRead += count;
        }
        return count;
    }

    @Override
    public final void close() throws StreamSourceException, StreamReleaseException, StreamCloseException,
            StreamIoException, StreamStateException {
        this.upstream.close();
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public final void addTransferListener(TransferObserver listener) {
        listener.getClass();
        this.upstream.addTransferListener(listener);
    }
}
