/*
 * Keeps a penalty expiry per URI of one playlist and moves the playlist's current id away from
 * failed URIs. markFailed stamps the expiry, tries selectEntry within this playlist, and otherwise
 * scans the owner's playlists for a current URI out of penalty. Each lookup asserts the URI is a
 * key before reading it.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Iterator;

public final class SourceSelector {
    public final SourceManager owner;
    public final SourcePlaylist source;
    public final boolean autoSwitch;
    /**
     * Keyed by URI, not id; ids sharing a URI collide on put, the later id's entry replacing the
     * earlier.
     */
    public final HashMap<Uri, SourceEntry> entries;

    public SourceSelector(SourceManager owner, SourcePlaylist source, boolean autoSwitch) {
        this.owner = owner;
        this.source = source;
        HashMap<Uri, SourceEntry> entries = new HashMap<>();
        for (String id : source.ids()) {
            Uri uri = source.uris.get(id);
            // Throws NullPointerException when an id has no URI.
            uri.getClass();
            SourceEntry state = new SourceEntry(owner, uri, id);
            entries.put(uri, state);
        }
        this.entries = entries;
        this.autoSwitch = autoSwitch;
    }

    /**
     * Returns false only when the fallback scan finds no playlist whose current URI is out of
     * penalty; every other path returns true.
     */
    public final boolean markFailed(Uri uri, long penaltyMs, String argName) {
        HashMap<Uri, SourceEntry> map = entries;
        AppUtils.checkStateNoArgs(map.containsKey(uri));
        SourceEntry entry = map.get(uri);
        entry.getClass();
        // Example: penaltyMs 60000 at elapsed time 1000 gives expiresAt 61000, so isAvailable
        // reports true through 61000 and the entry counts as expired from 61001.
        entry.expiresAt = SystemClock.elapsedRealtime() + penaltyMs;
        SourceManager owner = this.owner;
        MediaTrack currentTrack = owner.currentTrack;
        // With a playable current track and no preferred id, selectEntry is not tried; otherwise a
        // successful selectEntry returns true at once.
        if ((currentTrack != null && currentTrack.playable && argName == null)
                || !selectEntry(argName, false)) {
            Uri activeUri = owner.activeUri;
            // The fallback runs only when nothing is active or the failed URI is the active one.
            if (activeUri == null || uri.equals(activeUri)) {
                java.util.List selectors = owner.playlists;
                long now = SystemClock.elapsedRealtime();
                for (int i = 0; i < selectors.size(); i++) {
                    SourcePlaylist playlist = (SourcePlaylist) selectors.get(i);
                    Uri candidateUri = playlist.currentUri();
                    SourceSelector selector = (SourceSelector) owner.selectors.get(candidateUri);
                    selector.getClass();
                    // isAvailable is false once the penalty has passed, so the first playlist
                    // whose current URI is free becomes active.
                    if (!selector.isAvailable(candidateUri, now)) {
                        owner.activeUri = candidateUri;
                        Uri resolvedUri = owner.resolve(candidateUri);
                        selector.setActiveUri(candidateUri, resolvedUri);
                        return true;
                    }
                }
                return false;
            }
        }
        return true;
    }

    public final TrackMetadata getEntryState(Uri uri) {
        HashMap<Uri, SourceEntry> map = entries;
        AppUtils.checkStateNoArgs(map.containsKey(uri));
        SourceEntry entry = map.get(uri);
        entry.getClass();
        return entry.metadata;
    }

    /**
     * True while now has not passed the entry's penalty expiry, boundary included.
     */
    public final boolean isAvailable(Uri uri, long now) {
        HashMap<Uri, SourceEntry> map = entries;
        AppUtils.checkStateNoArgs(map.containsKey(uri));
        SourceEntry entry = map.get(uri);
        entry.getClass();
        return now <= entry.expiresAt;
    }

    public final void setActiveUri(Uri originalUri, Uri resolvedUri) {
        HashMap<Uri, SourceEntry> map = entries;
        AppUtils.checkStateNoArgs(map.containsKey(originalUri));
        SourceEntry entry = map.get(originalUri);
        entry.getClass();
        entry.setCurrent(resolvedUri);
    }

    public final void setEnabledState(boolean not_alternate, Uri uri) {
        HashMap<Uri, SourceEntry> map = entries;
        AppUtils.checkStateNoArgs(map.containsKey(uri));
        SourceEntry entry = map.get(uri);
        entry.getClass();
        entry.setCurrent(not_alternate ? entry.alternate() : entry.original);
    }

    public final boolean selectEntry(String preferredId, boolean isTrackUnchanged) {
        String targetId;
        long now = SystemClock.elapsedRealtime();
        SourcePlaylist source = this.source;
        HashMap<Uri, SourceEntry> map = entries;

        if (preferredId == null) {
            // pick the first expired entry that does not hold the current key
            Iterator<SourceEntry> iter = map.values().iterator();
            while (true) {
                if (!iter.hasNext()) {
                    targetId = null;
                    break;
                }
                SourceEntry entry = iter.next();
                // Entries are visited in HashMap order, so which qualifying entry wins is
                // unspecified.
                if (entry.ids.contains(source.currentKey)) {
                    continue;
                }
                if (now > entry.expiresAt) {
                    targetId = entry.ids.iterator().next();
                    break;
                }
            }
        } else {
            for (SourceEntry se2 : map.values()) {
                if (se2.ids.contains(preferredId)) {
                    // A zero expiry lifts any penalty on entries holding the preferred id, even
                    // one markFailed has just set.
                    se2.expiresAt = 0;
                }
            }
            targetId = preferredId;
        }
        if (targetId == null) return false;

        Uri oldUri = source.currentUri();
        // Precondition: the target id must have a URI in the playlist, checked before the key
        // changes.
        AppUtils.checkStateNoArgs(source.uris.containsKey(targetId));
        source.currentKey = targetId;
        Uri newUri = source.currentUri();
        SourceManager owner = this.owner;
        // Only the owner's active URI is re-applied; switching an inactive playlist just moves its
        // key.
        if (oldUri.equals(owner.activeUri)) {
            owner.applyUri(isTrackUnchanged, newUri);
        }
        SourceEntry oldUriState = map.get(oldUri);
        oldUriState.getClass();
        SourceEntry newUriState = map.get(newUri);
        newUriState.getClass();
        // pinned follows the current key; when old and new URI share one entry it is kept.
        boolean wasPinned = oldUriState.pinned;
        oldUriState.pinned = false;
        newUriState.pinned = wasPinned;
        return true;
    }
}
