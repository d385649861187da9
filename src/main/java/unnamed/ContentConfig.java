package unnamed;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/** The constraints of a piece of work: network, charging, idle, battery, storage and content-URI triggers. */
public final class ContentConfig {
    /** No constraint at all. */
    public static final ContentConfig DEFAULT = new ContentConfig(new NetworkRequestCompat(null), NetworkType.NOT_REQUIRED,
            false, false, false, false, -1L, -1L, new LinkedHashSet());

    public final NetworkRequestCompat requiredNetworkRequest;
    public final NetworkType requiredNetworkType;
    public final boolean requiresCharging;
    public final boolean requiresDeviceIdle;
    public final boolean requiresBatteryNotLow;
    public final boolean requiresStorageNotLow;
    public final long contentTriggerUpdateDelayMillis;
    public final long contentTriggerMaxDelayMillis;
    public final Set contentUriTriggers;

    public ContentConfig(NetworkRequestCompat requiredNetworkRequest, NetworkType requiredNetworkType, boolean requiresCharging,
            boolean requiresDeviceIdle, boolean requiresBatteryNotLow, boolean requiresStorageNotLow,
            long contentTriggerUpdateDelayMillis, long contentTriggerMaxDelayMillis, Set contentUriTriggers) {
        this.requiredNetworkRequest = requiredNetworkRequest;
        this.requiredNetworkType = requiredNetworkType;
        this.requiresCharging = requiresCharging;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.contentTriggerUpdateDelayMillis = contentTriggerUpdateDelayMillis;
        this.contentTriggerMaxDelayMillis = contentTriggerMaxDelayMillis;
        this.contentUriTriggers = contentUriTriggers;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentConfig)) {
            return false;
        }
        ContentConfig other = (ContentConfig) obj;
        return requiresCharging == other.requiresCharging && requiresDeviceIdle == other.requiresDeviceIdle
                && requiresBatteryNotLow == other.requiresBatteryNotLow && requiresStorageNotLow == other.requiresStorageNotLow
                && contentTriggerUpdateDelayMillis == other.contentTriggerUpdateDelayMillis
                && contentTriggerMaxDelayMillis == other.contentTriggerMaxDelayMillis
                && requiredNetworkType == other.requiredNetworkType
                && Objects.equals(requiredNetworkRequest, other.requiredNetworkRequest)
                && Objects.equals(contentUriTriggers, other.contentUriTriggers);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle,
                requiresBatteryNotLow, requiresStorageNotLow, contentTriggerUpdateDelayMillis, contentTriggerMaxDelayMillis,
                contentUriTriggers);
    }
}
