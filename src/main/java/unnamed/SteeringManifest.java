package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * A content steering manifest: version, time to live (ms, Long.MIN_VALUE + 1 when absent), the
 * URI to reload it from (may be null), pathway ids by priority, and cloned pathways.
 */
public final class SteeringManifest {
    public final int version;
    public final long timeToLiveMs;
    public final Uri reloadUri;
    public final List pathwayPriority;
    public final List pathwayClones;

    public SteeringManifest(int version, long timeToLiveMs, Uri reloadUri, List pathwayPriority, List pathwayClones) {
        this.version = version;
        this.timeToLiveMs = timeToLiveMs;
        this.reloadUri = reloadUri;
        this.pathwayPriority = pathwayPriority;
        this.pathwayClones = pathwayClones;
    }
}
