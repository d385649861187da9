package unnamed;

import android.net.NetworkRequest;

import java.util.Objects;

/** A required network given as a platform NetworkRequest; null when none is set. */
public final class NetworkRequestCompat {
    public final NetworkRequest request;

    public NetworkRequestCompat(NetworkRequest request) {
        this.request = request;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof NetworkRequestCompat && Objects.equals(request, ((NetworkRequestCompat) obj).request);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(request);
    }
}
