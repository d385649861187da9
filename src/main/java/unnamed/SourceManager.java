package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Owns the playlists, one SourceSelector per playlist URI, and which URI is the active one.
 */
public final class SourceManager {
    public final List<SourcePlaylist> playlists = new ArrayList<>();
    public final HashMap<Uri, SourceSelector> selectors = new HashMap<>();
    public Uri activeUri;
    public MediaTrack currentTrack;

    /** The URI the playlist at uri is currently loaded from (the original or its alternate). */
    public final Uri resolve(Uri uri) {
        SourceSelector selector = selectors.get(uri);
        if (selector == null) {
            return uri;
        }
        SourceEntry entry = selector.entries.get(uri);
        return entry == null ? uri : entry.current;
    }

    /** The active playlist moved to newUri; a changed track drops the one held. */
    public final void applyUri(boolean isTrackUnchanged, Uri newUri) {
        activeUri = newUri;
        if (!isTrackUnchanged) {
            currentTrack = null;
        }
        SourceSelector selector = selectors.get(newUri);
        if (selector != null) {
            selector.setActiveUri(newUri, resolve(newUri));
        }
    }
}
