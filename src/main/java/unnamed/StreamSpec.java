package unnamed;

import android.net.Uri;

/** What to read from a data source: the data's location. */
public final class StreamSpec {
    public final Uri uri;
    /** Where in the data to start reading. */
    public long position;
    /** How many bytes to read, -1 for all up to the end. */
    public long length = -1;

    public StreamSpec(Uri uri) {
        this.uri = uri;
    }
}
