/*
 * Receives a buffered audio stream on a server socket bound to a free port. It accepts only a
 * connection from the allowed address and keeps packets in deques under byte limits derived from
 * the sample rate. Queue contents, counters and timing anchors are shared state guarded by lock.
 * close() and discardOlderThan wake waiters on that lock. Packet and RTP times are handled as
 * unsigned 32-bit values with wrap-around arithmetic. resetState increments generation and stops
 * the output session when an anchor exists.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BufferedAudioReceiver implements Closeable {
    public final byte[] sessionKey;
    public final AudioFormat format;
    public final SessionManager sessionManager;
    public final Function1 logger;
    public final ValueProvider3 clock;
    public final OneArgFunction queue;
    public final InetAddress allowedAddress;
    public final AudioSession sequenceTracker;
    public final AtomicBoolean closeRequested = new AtomicBoolean(false);
    public final AtomicBoolean opened = new AtomicBoolean(false);
    public volatile boolean terminated;
    public final ServerSocket serverSocket = new ServerSocket(0);
    public final int localPort;
    public volatile Socket acceptedSocket;
    public final Object lock = new Object();
    public final ArrayDeque pendingPackets = new ArrayDeque();
    public final ArrayDeque stagingQueue = new ArrayDeque();
    public long bufferedBytes;
    public final int maxQueueBytes;
    public final int minQueueBytes;
    public final long packetQueueLimit;
    public long generation;
    public int rate;
    public Long firstRtpTime;
    public Long latestTimestamp;
    public BigInteger networkTime;
    public Long anchorRtpTime;
    public long clockOriginNanos;
    public long pendingPosition;
    public boolean closed;

    public BufferedAudioReceiver(byte[] sessionKey, AudioFormat audioFormat, SessionManager sessionManager, ActionHandler logger, InetAddress allowedAddress) throws IOException {
        NanoClock clock = NanoClock.INSTANCE;
        TaskDispatcher queue = new TaskDispatcher(22);
        this.sessionKey = sessionKey;
        this.format = audioFormat;
        this.sessionManager = sessionManager;
        this.logger = logger;
        this.clock = clock;
        this.queue = queue;
        this.allowedAddress = allowedAddress;
        this.sequenceTracker = new AudioSession(audioFormat.channelCount, audioFormat.bitDepth);
        long sampleRate = audioFormat.sampleRate;
        this.localPort = this.serverSocket.getLocalPort();
        // At 44100 Hz: max = 44100*120000/1024000 = 5167 and min = 44100*15000/1024000 = 645.
        this.maxQueueBytes = (int) ((((long) sampleRate) * 120000) / 1024000);
        this.minQueueBytes = (int) ((((long) sampleRate) * 15000) / 1024000);
        // At 44100 Hz this gives 1024000/176400 = 5. Rates above 256000 would give 0, so the limit
        // is clamped to 1.
        long limit = 1024000L / (4 * ((long) sampleRate));
        this.packetQueueLimit = limit < 1 ? 1L : limit;
    }

    /**
     * Loops until it accepts a socket from allowedAddress, and returns null once close has been
     * requested. A rejected sender is closed and logged, and the loop continues. close() closes
     * serverSocket, which makes a blocked accept throw SocketException out of this method.
     */
    public final Socket acceptClient() throws IOException {
        while (!this.closeRequested.get()) {
            Socket accept = this.serverSocket.accept();
            boolean accepted = true;
            // Re-checking closeRequested under lock keeps a socket accepted during close() from
            // being stored after close() has cleared acceptedSocket.
            synchronized (this.lock) {
                if (this.closeRequested.get()) {
                    try {
                        accept.close();
                    } catch (Throwable ignored) {

                    }
                    return null;
                }
                if (!ObjectEquality.g(accept.getInetAddress(), this.allowedAddress)) {
                    accepted = false;
                    try {
                        accept.close();
                    } catch (Throwable ignored) {

                    }
                    this.logger.invoke("Buffered audio: rejected sender outside the control session");
                } else {
                    this.acceptedSocket = accept;
                }
            }
            if (accepted) {
                return accept;
            }
        }
        return null;
    }

    @Override
    public final void close() {
        // The flag is set and the server socket closed before taking lock, so a thread blocked in
        // accept wakes and cannot hold up close. The closed flag makes any later call return
        // early.
        this.closeRequested.set(true);
        try {
            this.serverSocket.close();
        } catch (Throwable ignored) {

        }
        synchronized (this.lock) {
            if (this.closed) {
                return;
            }
            this.closed = true;
            try {
                Socket accepted = this.acceptedSocket;
                if (accepted != null) {
                    accepted.close();
                }
            } catch (Throwable ignored) {

            }
            try {
                this.acceptedSocket = null;
                this.pendingPackets.clear();
                this.stagingQueue.clear();
                this.bufferedBytes = 0;
                this.rate = 0;
                resetState();
            } finally {
                this.terminated = true;
                this.lock.notifyAll();
            }
        }
    }

    /**
     * Returns null unless both firstRtpTime and networkTime are set. rtpTime is masked to unsigned
     * 32 bits. Seconds come from networkTime's bits above 32 minus 2208988800. The fraction is its
     * low 32 bits shifted back up by 32.
     */
    public final LinkedHashMap getRtpInfo() {
        Long firstRtpTime = this.firstRtpTime;
        if (firstRtpTime != null) {
            long longValue = firstRtpTime;
            BigInteger bigInteger = this.networkTime;
            if (bigInteger != null) {
                return MapUtils.c0(new EdgeDistance[]{new EdgeDistance("rtpTime", longValue & 4294967295L), new EdgeDistance("networkTimeSecs", Long.valueOf(bigInteger.shiftRight(32).longValue() - 2208988800L)), new EdgeDistance("networkTimeFrac", bigInteger.and(BigInteger.valueOf(4294967295L)).shiftLeft(32)), new EdgeDistance("rate", Integer.valueOf(this.rate))});
            }
        }
        return null;
    }

    /**
     * Drops packets from the head while a packet's timestamp is behind the anchor in wrap-around
     * terms, meaning (ts - anchor) mod 2^32 >= 2^31. Example: anchor 10 and ts 4294967290 give
     * 4294967280, so the packet is dropped. ts 15 gives 5, so the loop stops. Dropping stops at
     * the first packet that is not old. notifyAll requires the caller to hold lock, or it throws
     * IllegalMonitorStateException.
     */
    public final void discardOlderThan(long anchorRtpTime) {
        this.latestTimestamp = anchorRtpTime;
        while (true) {
            AudioPacket audioPacket = (AudioPacket) this.pendingPackets.peekFirst();
            if (audioPacket == null || ((audioPacket.timestamp - anchorRtpTime) & 4294967295L) < 2147483648L) {
                break;
            }
            long buffered = this.bufferedBytes;
            Object pollFirst = this.pendingPackets.pollFirst();
            this.bufferedBytes = buffered - ((AudioPacket) pollFirst).data.length;
        }
        this.lock.notifyAll();
    }

    /**
     * Without an anchor or a positive rate, this returns firstRtpTime, which may be null.
     */
    public final Long getPlaybackPosition() {
        Long l = this.anchorRtpTime;
        if (l == null || this.rate <= 0) {
            return this.firstRtpTime;
        }
        // Extrapolates the RTP position from the time elapsed since the anchor
        return Long.valueOf((Math.max(0L, ((((Number) this.clock.provide()).longValue() - this.clockOriginNanos) / 1000000) - 400) * this.format.sampleRate / 1000 + l.longValue()) & 4294967295L);
    }

    /**
     * A failure to stop the audio session is logged, not thrown, so the anchor and position are
     * still cleared.
     */
    public final void resetState() {
        this.generation++;
        if (this.anchorRtpTime != null) {
            Object runCatching;
            try {
                this.sessionManager.stopAudioSession(this.sequenceTracker);
                runCatching = Unit.INSTANCE;
            } catch (Throwable th) {
                runCatching = new Failure(th);
            }
            Throwable exceptionOrNull = Results.exceptionOrNull(runCatching);
            if (exceptionOrNull != null) {
                this.logger.invoke("Buffered audio: output cleanup failed (" + exceptionOrNull.getClass().getSimpleName() + ")");
            }
        }
        this.anchorRtpTime = null;
        this.pendingPosition = 0L;
    }

    /**
     * Takes from the back of staging and pushes onto the front of pending, which keeps staging
     * order ahead of what was already pending. Example: staging [a,b] with pending [c] becomes
     * [a,b,c].
     */
    public final void moveStagedToQueue() {
        while (!this.stagingQueue.isEmpty()) {
            this.pendingPackets.addFirst(this.stagingQueue.removeLast());
        }
    }
}
