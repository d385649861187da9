package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A multicast DNS responder session: its multicast socket on the host's address (state), the
 * services it announces (entries, by name), the records it has cached (pending) and its timers.
 * Recovery (CarlifeReadThread kind 3) tears all of it down and starts the socket and the
 * services again.
 */
public final class RecoverableSession {
    private static final String GROUP = "224.0.0.251";
    private static final int PORT = 5353;

    public final String tag;
    public final SessionChannel channel;
    public final SessionEntry state = new SessionEntry();
    public final Map entries = new ConcurrentHashMap();
    public final Set pending = ConcurrentHashMap.newKeySet();
    // The timer of the announcing and probing tasks, and the one of the state renewals.
    private Timer timer = new Timer(true);
    private Timer stateTimer = new Timer(true);
    private MulticastSocket socket;
    // Set while the owner closes the session: then recovery stops after cleaning up.
    public volatile boolean closing;

    public RecoverableSession(String tag) {
        this.tag = tag;
        this.channel = new SessionChannel("RecoverableSession");
    }

    /** Drops the scheduled announcing and probing tasks. */
    public final void release() {
        this.timer.cancel();
        this.timer = new Timer(true);
    }

    /** Withdraws every service. */
    public final void clearPending() {
        this.entries.clear();
    }

    /** Stops the state renewals of the services that were withdrawn. */
    public final void stopTransport() {
        this.stateTimer.cancel();
        this.stateTimer = new Timer(true);
    }

    /** Drops the task that owned the host's address record; the address itself is kept. */
    public final void detach() {
        StateLock lock = this.state.lock;
        lock.lock();
        try {
            lock.setOwner(null);
        } finally {
            lock.unlock();
        }
    }

    /** Closes the multicast socket. */
    public final void resetChannel() {
        MulticastSocket current = this.socket;
        this.socket = null;
        if (current != null) {
            current.close();
        }
    }

    /** Whether the session may start again: its owner is not closing it. */
    public final boolean canRecover() {
        return !this.closing;
    }

    /**
     * Opens the multicast socket again, joined to the mDNS group on the interface of the host's
     * address (the local host's when the entry has none).
     */
    public final void reconnect(SessionEntry entry) throws IOException {
        InetAddress address = entry.resource instanceof InetAddress ? (InetAddress) entry.resource : InetAddress.getLocalHost();
        MulticastSocket opened = new MulticastSocket(PORT);
        try {
            NetworkInterface networkInterface = NetworkInterface.getByInetAddress(address);
            opened.joinGroup(new InetSocketAddress(InetAddress.getByName(GROUP), PORT), networkInterface);
        } catch (IOException | RuntimeException e) {
            opened.close();
            throw e;
        }
        entry.resource = address;
        this.socket = opened;
    }

    /** Announces the services again, each under its name. */
    public final void startServices(List services) {
        for (Object service : services) {
            ServiceEntry entry = (ServiceEntry) service;
            this.entries.put(entry.name, entry);
        }
    }
}
