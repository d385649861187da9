package unnamed;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** One iAP2 session: its writer and the tag its log lines carry. */
public final class Iap2Session {
    public final IapWriter writer;
    public final String tag;

    public Iap2Session(IapWriter writer, String tag) {
        this.writer = writer;
        this.tag = tag;
    }

    public final void log(String message) {
        Log.i("iAP2", message);
    }

    /** Control messages the link's reader delivered for this session, oldest first. */
    public final LinkedBlockingQueue<ConfigPacket> inbound = new LinkedBlockingQueue<>();
    /** Encoded control messages waiting for the link's writer. */
    public final LinkedBlockingQueue<byte[]> outbound = new LinkedBlockingQueue<>();

    /** The next control message, waiting up to timeoutMillis; null when none came in time. */
    public final ConfigPacket receive(long timeoutMillis) throws InterruptedException {
        IapWriter.checkTimeout(timeoutMillis);
        return this.inbound.poll(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    /**
     * Hands an encoded control message to the link once it is writable, waiting up to
     * timeoutMillis; a closed or failed link, or one not writable in time, throws.
     */
    public final void send(byte[] message, long timeoutMillis) throws IOException, InterruptedException {
        IapWriter.checkTimeout(timeoutMillis);
        IapLink link = this.writer.link;
        this.writer.begin();
        try {
            synchronized (link.lock) {
                link.awaitCondition(timeoutMillis, new LinkWaiter(link, 1));
                if (link.failure != null) {
                    throw new IOException("iAP2 link failed", link.failure);
                }
                if (link.closed || !link.writable) {
                    throw new IOException("iAP2 link is not writable");
                }
            }
            this.outbound.add(message);
        } finally {
            this.writer.writing = false;
        }
    }
}
