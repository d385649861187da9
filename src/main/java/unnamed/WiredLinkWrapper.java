/*
 * ByteLink with two roles, chosen by the constructor, that share the same untyped fields. In mode
 * 0 it wraps another wrapper whose target is a ByteLink: writes and reads go straight to that
 * target, logged through the connection and timed into a TransferTracker. Mode 0's close goes
 * through the inner wrapper so that wrapper's once-only guard applies. In mode 1 reads and writes
 * pass straight through, and close shuts the link and then the handle.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Mode 0 traces reads and writes on a wrapped link, writing in 256-byte chunks;
 * mode 1 closes a link together with its handle exactly once.
 */
public final class WiredLinkWrapper implements ByteLink {
    public final int mode;
    /**
     * Mode 0: the Connection2 used for logging; mode 1: the LinkHandle closed after the link.
     */
    public final Closeable resource;
    /**
     * Mode 0: the wrapped WiredLinkWrapper; mode 1: an AtomicBoolean that turns true once close
     * has run.
     */
    public final Object inner;
    /**
     * Mode 0: the TransferTracker; mode 1: the underlying ByteLink.
     */
    public final Object target;

    public WiredLinkWrapper(Connection2 usbConnection, WiredLinkWrapper lifecycleControlledLink) {
        mode = 0;
        this.resource = usbConnection;
        this.inner = lifecycleControlledLink;
        // The tracker's reports go to the connection's connectionDiagnostic method.
        target = new TransferTracker(new FunctionReferenceAdapter(1, usbConnection, Connection2.class, "connectionDiagnostic", "connectionDiagnostic(Ljava/lang/String;)V", 0, 20));
    }

    public WiredLinkWrapper(ByteLink link, LinkHandle handle) {
        mode = 1;
        this.target = link;
        this.resource = handle;
        inner = new AtomicBoolean(false);
    }

    @Override
    public final void close() throws IOException {
        int mode = this.mode;
        Object target = this.target;
        Object inner = this.inner;
        switch (mode) {
            case 0: {
                TransferTracker tracker = (TransferTracker) target;
                // The tracker finishes even when the inner close throws.
                try {
                    ((WiredLinkWrapper) inner).close();
                } finally {
                    tracker.finish();
                }
                return;
            }
            default: {
                LinkHandle handle = (LinkHandle) this.resource;
                // Only the first close, even among concurrent callers, gets past compareAndSet;
                // the handle closes in finally, so a failing link close still releases it.
                if (((AtomicBoolean) inner).compareAndSet(false, true)) {
                    try {
                        ((ByteLink) target).close();
                    } finally {
                        handle.close();
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void write(byte[] output) throws IOException {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0: {
                TransferDirection direction = TransferDirection.WRITE;
                TransferTracker tracker = (TransferTracker) target;
                Connection2 usbConnection = (Connection2) this.resource;
                long startNanos = System.nanoTime();
                TransferResult result;
                try {
                    usbConnection.log("wired link TX begin ".concat(Connection2.describeBytes(output)));
                    int lastIndex = output.length - 1;
                    int offset = 0;
                    // Offset of the last 256-byte chunk
                    int lastChunk = RangeMath.lastStep(0, lastIndex, 256);
                    if (lastChunk >= 0) {
                        while (true) {
                            WiredLinkWrapper innerLink = (WiredLinkWrapper) this.inner;
                            int nextOffset = offset + 256;
                            // Math.min trims the final chunk to the end of the array.
                            byte[] chunk = ArrayUtils.copyRange(output, offset, Math.min(nextOffset, output.length));
                            ((ByteLink) innerLink.target).write(chunk);
                            if (offset == lastChunk) {
                                break;
                            }
                            offset = nextOffset;
                        }
                    }
                    usbConnection.log("wired link TX completed bytes=" + output.length);
                    result = TransferResult.COMPLETED;
                } catch (Throwable e) {
                    long elapsed = Connection2.elapsedSince(startNanos);
                    tracker.record(direction, TransferResult.FAILED, elapsed);
                    throw e;
                }
                tracker.record(direction, result, Connection2.elapsedSince(startNanos));
                return;
            }
            default:
                ((ByteLink) target).write(output);
                return;
        }
    }

    @Override
    public final byte[] read(int size, long timeout) throws LinkReadException {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0: {
                TransferDirection direction = TransferDirection.READ;
                TransferTracker tracker = (TransferTracker) target;
                Connection2 usbConnection = (Connection2) this.resource;
                long startNanos = System.nanoTime();
                // Starting at FAILED makes the finally record an exception from read as a failure.
                TransferResult result = TransferResult.FAILED;
                byte[] data;
                try {
                    data = ((ByteLink) ((WiredLinkWrapper) inner).target).read(size, timeout);
                    // A null result is recorded as TIMED_OUT and an empty array as ENDED; either
                    // one is returned to the caller unchanged.
                    if (data == null) {
                        result = TransferResult.TIMED_OUT;
                    } else if (data.length == 0) {
                        result = TransferResult.ENDED;
                    } else {
                        result = TransferResult.COMPLETED;
                    }
                    if (data != null) {
                        usbConnection.log("wired link RX ".concat(Connection2.describeBytes(data)));
                    }
                } finally {
                    tracker.record(direction, result, Connection2.elapsedSince(startNanos));
                }
                return data;
            }
            default:
                return ((ByteLink) target).read(size, timeout);
        }
    }
}
