/*
 * Takes a snapshot of the active network from ConnectivityManager as connected, validated, metered
 * and not-roaming flags, adds the caller's blocked flag, and falls back to fixed values when the
 * platform refuses access.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public abstract class NetworkStateTracker {
  public static final String TAG = Logger2.prefixedTag("NetworkStateTracker");

  public static final NetworkState queryNetworkState(final ConnectivityManager connectivityManager, final boolean blocked) {
    try {
      NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
      // No active network info counts as not connected.
      boolean z4 = activeNetworkInfo != null && activeNetworkInfo.isConnected();
      boolean z5;
      // This inner catch means a refused capability query only clears the validated flag instead
      // of failing the whole snapshot.
      try {
        NetworkCapabilities networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // 16 is the "validated" capability
        z5 = networkCapabilities != null && networkCapabilities.hasCapability(16);
      } catch (SecurityException e2) {
        Logger2.get().debug(TAG, "Unable to validate active network", e2);
        z5 = false;
      }
      boolean z6 = connectivityManager.isActiveNetworkMetered();
      // With no active network info this flag is false.
      boolean z7 = activeNetworkInfo != null && !activeNetworkInfo.isRoaming();
      return new NetworkState(z4, z5, z6, z7, blocked);
    } catch (SecurityException ss) {
      Logger2.get().debug(TAG, "Unable to get active network state", ss);
      // If the whole query is refused, the state is not connected, not validated and not metered,
      // with the fourth flag true.
      return new NetworkState(false, false, false, true, blocked);
    }
  }
}
