package unnamed;

import android.net.NetworkRequest;

import java.util.Objects;

/** The platform network request a work constraint waits for, or null when there is none. */
public final class NetworkRequestWrapper {
    public static final String TAG = Logger2.tagWithPrefix("NetworkRequestCompat");

    public final Object wrapped;

    public NetworkRequestWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    public final NetworkRequest getNetworkRequest() {
        return (NetworkRequest) this.wrapped;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other
                || (other instanceof NetworkRequestWrapper && Objects.equals(this.wrapped, ((NetworkRequestWrapper) other).wrapped));
    }

    @Override
    public final int hashCode() {
        return this.wrapped == null ? 0 : this.wrapped.hashCode();
    }

    @Override
    public final String toString() {
        return "NetworkRequestCompat(wrapped=" + this.wrapped + ')';
    }
}
