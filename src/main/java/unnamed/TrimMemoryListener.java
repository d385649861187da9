/*
 * Empties the cache of the given ConfigHolder3, while holding its lock, whenever the system
 * reports low memory, a configuration change or any trim request.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public final class TrimMemoryListener implements ComponentCallbacks2 {
    public final ConfigHolder3 cat;

    public TrimMemoryListener(ConfigHolder3 configHolder3) {
        this.cat = configHolder3;
    }

    @Override
    public final void onLowMemory() {
        synchronized (this.cat) {
            this.cat.cache.clear();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        synchronized (this.cat) {
            this.cat.cache.clear();
        }
    }

    @Override
    public final void onTrimMemory(int i) {
        // The trim level is not checked; every level clears the whole cache.
        synchronized (this.cat) {
            this.cat.cache.clear();
        }
    }
}
