package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Runs the iAP2 link to a phone over transport on its own thread (TaskRunner kind 8): session
 * messages queued with send go out through the link, messages that arrive go to receiver as
 * (session id, payload), and onComplete gets the failure that ended the link, or null.
 * preferred makes the car start the link sync at once instead of waiting for the phone's answer
 * to the detect bytes.
 */
public final class LinkDriver {
    /** The parameters of every link: control session 10. */
    public static final LinkConfig config = new LinkConfig(4, 4096, 1000, 100, 30, 3, new int[][]{{10, 0, 1}});

    public final ByteLink transport;
    public final String deviceInfo;
    public final boolean preferred;
    private final BiConsumer<Integer, byte[]> receiver;
    private final Consumer<Throwable> onComplete;
    private final AtomicBoolean stopped = new AtomicBoolean();
    private final AtomicBoolean completed = new AtomicBoolean();
    private final List<Object[]> outgoing = new ArrayList<>();

    public LinkDriver(ByteLink transport, String deviceInfo, boolean preferred, BiConsumer<Integer, byte[]> receiver,
            Consumer<Throwable> onComplete) {
        this.transport = transport;
        this.deviceInfo = deviceInfo;
        this.preferred = preferred;
        this.receiver = receiver;
        this.onComplete = onComplete;
    }

    public final void start() {
        Thread thread = new Thread(new TaskRunner(this, 8), "iap2-link " + this.deviceInfo);
        thread.setDaemon(true);
        thread.start();
    }

    /** Queues payload for the session; it goes out once the link is up. */
    public final void send(int sessionId, byte[] payload) {
        synchronized (this.outgoing) {
            this.outgoing.add(new Object[]{sessionId, payload});
        }
    }

    public final void stop() {
        this.stopped.set(true);
    }

    public final boolean isStopped() {
        return this.stopped.get();
    }

    /** Hands the queued messages to the link, while it runs. */
    public final void prepare(LinkContext context) {
        if (context.state != LinkState.NORMAL) {
            return;
        }
        synchronized (this.outgoing) {
            for (Object[] message : this.outgoing) {
                context.send((Integer) message[0], (byte[]) message[1]);
            }
            this.outgoing.clear();
        }
    }

    /** Passes on what arrived; false once the link is dead. */
    public final boolean shouldContinue(LinkContext context) {
        for (Object[] message : context.takeReceived()) {
            this.receiver.accept((Integer) message[0], (byte[]) message[1]);
        }
        if (context.state == LinkState.DEAD) {
            complete(context.failure);
            return false;
        }
        return true;
    }

    /** The link ended, with error or (null) normally; onComplete is told once. */
    public final void complete(Throwable error) {
        this.stopped.set(true);
        if (this.completed.compareAndSet(false, true)) {
            this.onComplete.accept(error);
        }
    }
}
