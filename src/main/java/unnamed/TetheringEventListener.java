package unnamed;

import android.net.TetheringInterface;
import android.net.TetheringManager;

import java.util.Set;

/** Keeps the watcher's set of tethered interfaces up to date. */
public final class TetheringEventListener implements TetheringManager.TetheringEventCallback {
    public final TetheringWatcher watcher;

    public TetheringEventListener(TetheringWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public final void onTetheredInterfacesChanged(Set<TetheringInterface> interfaces) {
        this.watcher.tetheredInterfaces = interfaces;
    }
}
