package unnamed;

import android.net.ConnectivityManager;

/**
 * The network callback a network-request constraint registers with ConnectivityManager; it is
 * unregistered by the same instance once the constraint is no longer tracked.
 */
public final class ConstraintNetworkCallback extends ConnectivityManager.NetworkCallback {
}
