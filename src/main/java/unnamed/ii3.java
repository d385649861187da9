package unnamed;

import java.util.ArrayDeque;

/**
 * A decoder that decodes on a thread of its own: the caller takes a free input buffer, fills and
 * queues it; the thread decodes it into a free output buffer with j, which the caller takes and
 * releases when done. e holds the free input buffers and g their count. A decode error is kept
 * and thrown to the caller on its next call.
 */
public abstract class ii3 {
    private final Object lock = new Object();
    private final Thread decodeThread;
    private final ArrayDeque<zp0> queuedInputBuffers = new ArrayDeque<>();
    private final ArrayDeque<bq0> queuedOutputBuffers = new ArrayDeque<>();
    public final zp0[] e;
    public int g;
    private final bq0[] availableOutputBuffers;
    private int availableOutputBufferCount;
    private zp0 dequeuedInputBuffer;
    private xp0 exception;
    private boolean flushed;
    private boolean released;

    public ii3(zp0[] inputBuffers, bq0[] outputBuffers) {
        this.e = inputBuffers;
        this.g = inputBuffers.length;
        for (int i = 0; i < this.g; i++) {
            this.e[i] = g();
        }
        this.availableOutputBuffers = outputBuffers;
        this.availableOutputBufferCount = outputBuffers.length;
        for (int i = 0; i < this.availableOutputBufferCount; i++) {
            this.availableOutputBuffers[i] = h();
        }
        this.decodeThread = new Thread("SimpleDecoder") {
            @Override
            public void run() {
                ii3.this.runDecodeLoop();
            }
        };
        this.decodeThread.start();
    }

    /** A new input buffer. */
    public abstract zp0 g();

    /** A new output buffer. */
    public abstract bq0 h();

    /** The decoder exception for an unexpected throwable. */
    public abstract xp0 i(Throwable cause);

    /** Decodes input into output; reset tells that the decoder was flushed. Returns an error or null. */
    public abstract xp0 j(zp0 inputBuffer, bq0 outputBuffer, boolean reset);

    /** A free input buffer to fill, or null when all are in use. */
    public final zp0 dequeueInputBuffer() throws xp0 {
        synchronized (lock) {
            maybeThrowException();
            Checks.checkState(dequeuedInputBuffer == null);
            zp0 buffer = g == 0 ? null : e[--g];
            dequeuedInputBuffer = buffer;
            return buffer;
        }
    }

    /** Queues the filled buffer that dequeueInputBuffer gave. */
    public final void queueInputBuffer(zp0 buffer) throws xp0 {
        synchronized (lock) {
            maybeThrowException();
            Checks.checkState(buffer == dequeuedInputBuffer);
            queuedInputBuffers.addLast(buffer);
            maybeNotifyDecodeLoop();
            dequeuedInputBuffer = null;
        }
    }

    /** The next decoded buffer, or null when none is ready. */
    public final bq0 dequeueOutputBuffer() throws xp0 {
        synchronized (lock) {
            maybeThrowException();
            return queuedOutputBuffers.isEmpty() ? null : queuedOutputBuffers.removeFirst();
        }
    }

    public final void releaseOutputBuffer(bq0 buffer) {
        synchronized (lock) {
            releaseOutputBufferInternal(buffer);
            maybeNotifyDecodeLoop();
        }
    }

    /** Drops every queued buffer; the next decode starts with reset set. */
    public final void flush() {
        synchronized (lock) {
            flushed = true;
            if (dequeuedInputBuffer != null) {
                releaseInputBufferInternal(dequeuedInputBuffer);
                dequeuedInputBuffer = null;
            }
            while (!queuedInputBuffers.isEmpty()) {
                releaseInputBufferInternal(queuedInputBuffers.removeFirst());
            }
            while (!queuedOutputBuffers.isEmpty()) {
                releaseOutputBufferInternal(queuedOutputBuffers.removeFirst());
            }
        }
    }

    /** Ends the decode thread and waits for it. */
    public void release() {
        synchronized (lock) {
            released = true;
            lock.notify();
        }
        try {
            decodeThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void maybeThrowException() throws xp0 {
        if (exception != null) {
            throw exception;
        }
    }

    private boolean canDecodeBuffer() {
        return !queuedInputBuffers.isEmpty() && availableOutputBufferCount > 0;
    }

    private void maybeNotifyDecodeLoop() {
        if (canDecodeBuffer()) {
            lock.notify();
        }
    }

    private void runDecodeLoop() {
        try {
            while (decode()) {
                // Decodes until released or failed.
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean decode() throws InterruptedException {
        zp0 input;
        bq0 output;
        boolean reset;
        synchronized (lock) {
            while (!released && !canDecodeBuffer()) {
                lock.wait();
            }
            if (released) {
                return false;
            }
            input = queuedInputBuffers.removeFirst();
            output = availableOutputBuffers[--availableOutputBufferCount];
            reset = flushed;
            flushed = false;
        }
        boolean decodeOnly = (input.flags & zp0.FLAG_DECODE_ONLY) != 0;
        if ((input.flags & zp0.FLAG_END_OF_STREAM) != 0) {
            output.flags |= zp0.FLAG_END_OF_STREAM;
        } else {
            output.j = input.n;
            xp0 error;
            try {
                error = j(input, output, reset);
            } catch (RuntimeException | OutOfMemoryError e) {
                error = i(e);
            }
            if (error != null) {
                synchronized (lock) {
                    exception = error;
                }
                return false;
            }
        }
        synchronized (lock) {
            if (flushed || decodeOnly || output.k) {
                // Output of a flushed or decode-only sample is not handed out.
                releaseOutputBufferInternal(output);
            } else {
                queuedOutputBuffers.addLast(output);
            }
            releaseInputBufferInternal(input);
        }
        return true;
    }

    private void releaseInputBufferInternal(zp0 buffer) {
        buffer.clear();
        e[g++] = buffer;
    }

    private void releaseOutputBufferInternal(bq0 buffer) {
        buffer.clear();
        availableOutputBuffers[availableOutputBufferCount++] = buffer;
    }
}
