package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * One Bluetooth RFCOMM link's read side: a reader thread (DispatchRunnable2 kind 10) moves the
 * socket's input into chunks, at most 64 KiB buffered, all guarded by lock. state names the
 * link's stage ("OPEN", "ENDED", "FAILED", "CLOSING", "CLOSED"); failure is the first error
 * recorded, and a later one is kept as pending until it can be delivered.
 */
public final class RfcommConnection {
    public final Object lock = new Object();
    public final InputStream input;
    public final ArrayDeque chunks = new ArrayDeque();
    public int bufferedBytes;
    public long totalBytesRead;
    public int readCalls;
    public boolean stopped;
    public boolean endOfStream;
    public IOException failure;
    private IOException pending;
    private String state = "OPEN";

    public RfcommConnection(InputStream input) {
        this.input = input;
    }

    public void setState(String state) {
        synchronized (this.lock) {
            this.state = state;
        }
    }

    public boolean isShuttingDown() {
        synchronized (this.lock) {
            return this.stopped || "CLOSING".equals(this.state) || "CLOSED".equals(this.state);
        }
    }

    public boolean isClosed() {
        synchronized (this.lock) {
            return "CLOSED".equals(this.state);
        }
    }

    public boolean isFailed() {
        synchronized (this.lock) {
            return "FAILED".equals(this.state);
        }
    }

    /** The error kept back while another was being delivered; taken once. */
    public IOException pendingError() {
        synchronized (this.lock) {
            IOException error = this.pending;
            this.pending = null;
            return error;
        }
    }

    /**
     * Records the failure and wakes every waiter; the first failure stays, a later one is kept
     * as pending.
     */
    public void fail(IOException error) {
        synchronized (this.lock) {
            if (this.failure == null) {
                this.failure = error;
                this.state = "FAILED";
            } else if (this.failure != error) {
                this.pending = error;
            }
            this.lock.notifyAll();
        }
    }
}
