package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

/** A source of bytes: opened for a spec, read, then closed. */
public interface StreamSource {
    /** The number of bytes that can be read, or -1 when unknown. */
    long open(StreamSpec dataSpec) throws IOException;

    /** Up to length bytes into buffer; -1 at the end of the data. */
    int read(byte[] buffer, int offset, int length);

    void close() throws StreamSourceException, StreamReleaseException, StreamCloseException, StreamIoException, StreamStateException;

    /** null while not open. */
    Uri getUri();

    Map getResponseHeaders();

    void addTransferListener(TransferObserver listener);
}
