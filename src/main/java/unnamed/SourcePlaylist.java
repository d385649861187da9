package unnamed;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/** One playlist reachable through several ids (pathways), each with its own URI; currentKey picks one. */
public final class SourcePlaylist {
    public final Map<String, Uri> uris = new LinkedHashMap<>();
    public String currentKey;

    public final Iterable<String> ids() {
        return uris.keySet();
    }

    public final Uri currentUri() {
        return uris.get(currentKey);
    }
}
