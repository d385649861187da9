package unnamed;

import android.net.Uri;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The state of one playlist URI: the ids (pathways) that lead to it, until when it is excluded
 * after a failure (elapsed-realtime ms), the last loaded playlist (metadata), whether it holds the
 * current key (pinned), and the URI it is currently loaded from (the original, or the alternate
 * one that asks the server to skip unchanged segments).
 */
public final class SourceEntry {
    public final SourceManager owner;
    public final Uri original;
    public final Set<String> ids = new LinkedHashSet<>();
    public long expiresAt;
    public TrackMetadata metadata;
    public boolean pinned;
    public Uri current;

    public SourceEntry(SourceManager owner, Uri original, String id) {
        this.owner = owner;
        this.original = original;
        this.current = original;
        ids.add(id);
    }

    public void setCurrent(Uri uri) {
        current = uri;
    }

    /** The original URI asking for a playlist update that skips the segments already known. */
    public Uri alternate() {
        return original.buildUpon().appendQueryParameter("_HLS_skip", "YES").build();
    }
}
