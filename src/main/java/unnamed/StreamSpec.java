package unnamed;

import android.net.Uri;

/** What to read from a data source: the data's location. */
public final class StreamSpec {
    public final Uri uri;

    public StreamSpec(Uri uri) {
        this.uri = uri;
    }
}
