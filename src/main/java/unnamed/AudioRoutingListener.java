/*
 * Forwards each audio routing change to the executor from Bits as a mode-9 DispatchRunnable4, but
 * only while the holder still has a routing listener set.
 */
package unnamed;

import android.media.AudioRouting;

public final class AudioRoutingListener implements AudioRouting.OnRoutingChangedListener {
    public final RoutingChangeHolder target;

    public AudioRoutingListener(RoutingChangeHolder target) {
        this.target = target;
    }

    @Override
    public final void onRoutingChanged(AudioRouting audioRouting) {
        if (((AudioRoutingListener) this.target.routingListener) != null) {
            Bits.executor().execute(new DispatchRunnable4(this.target, 9, audioRouting));
        }
    }
}
