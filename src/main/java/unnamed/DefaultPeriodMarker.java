package unnamed;

import android.net.Uri;

import java.util.Objects;

/**
 * How a media item was asked for: the requested uri and search query, null when not known.
 * INSTANCE knows neither.
 */
public final class DefaultPeriodMarker {
    public static final DefaultPeriodMarker INSTANCE = new DefaultPeriodMarker(null, null);

    public final Uri mediaUri;
    public final String searchQuery;

    public DefaultPeriodMarker(Uri mediaUri, String searchQuery) {
        this.mediaUri = mediaUri;
        this.searchQuery = searchQuery;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultPeriodMarker)) {
            return false;
        }
        DefaultPeriodMarker other = (DefaultPeriodMarker) obj;
        return Objects.equals(this.mediaUri, other.mediaUri) && Objects.equals(this.searchQuery, other.searchQuery);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.mediaUri, this.searchQuery);
    }
}
