/*
 * Runs one of several generation-guarded actions against a Connection2, chosen by kind, and
 * returns Unit or a Boolean. Each action compares its captured generation with the owner's current
 * one. Once the generation has moved on, a task scheduled for an earlier attempt does nothing or
 * reports itself stale. Most owner checks run under owner.lock, while tunnel start, failure
 * reporting and thread launches happen outside it.
 */
package unnamed;

import android.content.Context;

import java.net.Inet6Address;
import java.net.InetAddress;

public final class WirelessTask implements ValueProvider3 {
    public final int kind;
    public final int generation;
    public final Connection2 owner;

    public WirelessTask(Connection2 connection2, int i, int i2) {
        this.kind = i2;
        this.owner = connection2;
        this.generation = i;
    }

    @Override
    public final Object provide() {
        switch (this.kind) {
            case 0:
                Connection2 owner = this.owner;
                int i = this.generation;
                synchronized (owner.lock) {
                    // A closed, cancelled, non-wireless or superseded connection ends the task
                    // without marking the tunnel ready.
                    if (owner.closed || owner.mode != TransportType.WIRELESS || i != owner.generation.get() || owner.cancelled.get()) {
                        return Unit.INSTANCE;
                    }
                    owner.tunnelReady.set(true);
                }
                TunnelState tunnel = owner.tunnel;
                synchronized (tunnel) {
                    if (tunnel.generation == i && tunnel.endpoint != null) {
                        tunnel.ready = true;
                        if (tunnel.waiting) {
                            PendingCallback pending = tunnel.pending;
                            if (pending != null) {
                                // The pending callback is detached before it fires, so this path
                                // fires it at most once.
                                tunnel.pending = null;
                                pending.fire();
                            }
                        }
                    }
                }
                owner.log("wireless iAP2 tunnel ready; handoffRequested=" + owner.handoffRequested.get());
                // Started after both locks are released.
                owner.startTunnel();
                return Unit.INSTANCE;
            case 1:
                Connection2 owner2 = this.owner;
                // True when stale or when the auto_enable preference is off; a missing preference
                // counts as off.
                return Boolean.valueOf(owner2.isStale(this.generation) || !owner2.context.getSharedPreferences("diplay_car_hotspot", Context.MODE_PRIVATE).getBoolean("auto_enable", false));
            case 2:
                Connection2 owner3 = this.owner;
                if (!owner3.isStale(this.generation)) {
                    int restartGeneration;
                    synchronized (owner3.lock) {
                        SessionController sessionController = owner3.sessionController;
                        if (sessionController != null) {
                            sessionController.close();
                        }
                        // Bumping the generation makes every task holding the old number stale;
                        // the restart thread gets the new one.
                        restartGeneration = owner3.generation.incrementAndGet();
                    }
                    Thread thread = new Thread(new DeferredAction(owner3, restartGeneration, 0), "xcertplay-wireless-restart");
                    thread.setDaemon(true);
                    thread.start();
                }
                return Unit.INSTANCE;
            case 3:
                Connection2 owner4 = this.owner;
                int i2 = this.generation;
                boolean ready = false;
                synchronized (owner4.lock) {
                    // True only for an open, uncancelled wireless connection at this generation
                    // that has a wireless request and a tunnel ready for it.
                    if (!owner4.closed && owner4.mode == TransportType.WIRELESS && i2 == owner4.generation.get() && !owner4.cancelled.get() && owner4.wirelessRequest != null && owner4.tunnel.isReady(i2)) {
                        ready = true;
                    }
                }
                return Boolean.valueOf(ready);
            case 4:
                Connection2 owner5 = this.owner;
                int i3 = this.generation;
                if (!owner5.closed && i3 == owner5.generation.get()) {
                    synchronized (owner5.lock) {
                        // isStale is checked again under the lock before the address family is
                        // touched.
                        if (!owner5.isStale(i3)) {
                            InetAddress inetAddress = owner5.remoteAddress;
                            ConnectionSupport componentArgs;
                            // The alternate family comes from componentArgs for the current remote
                            // address. The published family is IPv6 for an Inet6Address and IPv4
                            // otherwise. Both must exist before the alternate is stored as
                            // hotspot_address_family.
                            String componentArgs2 = (inetAddress == null || (componentArgs = owner5.componentArgs) == null) ? null : componentArgs.familyName(inetAddress);
                            String str = inetAddress == null ? null : inetAddress instanceof Inet6Address ? "IPv6" : "IPv4";
                            if (!owner5.isStale(i3)) {
                                if (componentArgs2 == null || str == null) {
                                    owner5.log("wireless address family flip skipped published=" + (str == null ? "none" : str) + " alternate=" + (componentArgs2 != null));
                                } else {
                                    owner5.context.getSharedPreferences("diplay_wireless", Context.MODE_PRIVATE).edit().putString("hotspot_address_family", componentArgs2).apply();
                                    owner5.log("wireless address family flip published=" + str + " next=" + componentArgs2);
                                }
                            }
                        }
                    }
                    // The timeout failure and the cleanup thread run whenever the outer check
                    // passed, even when the family flip was skipped as stale.
                    owner5.fail(new ProbeError(ProbeFailure.FIRST_TCP_TIMEOUT, "No AirPlay TCP after CarPlay StartSession"), i3);
                    Thread thread2 = new Thread(new DeferredAction(owner5, i3, 4), "diplay-startup-cleanup");
                    thread2.setDaemon(true);
                    thread2.start();
                }
                return Unit.INSTANCE;
            default:
                return Boolean.valueOf(this.owner.isStale(this.generation));
        }
    }
}
