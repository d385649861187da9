package unnamed;

import java.util.ArrayDeque;

/**
 * Audio frames from the phone waiting to be played, one queue per channel (AMP media, TTS, VR),
 * with the flag each pump thread runs under, the sink they play into and the VR frame taken last.
 */
public final class PumpSession {
    public static final String TAG = "PumpSession";

    public final FrameQueue ampQueue = new FrameQueue();
    public final FrameQueue ttsQueue = new FrameQueue();
    public final FrameQueue vrQueue = new FrameQueue();
    public final PcmSink sink;
    public volatile boolean ampRunning;
    public volatile boolean ttsRunning;
    public volatile boolean vrRunning;
    public volatile FrameMessage currentVrFrame;

    public PumpSession(PcmSink sink) {
        this.sink = sink;
    }

    /** A frame queue whose take waits until a frame arrives, ignoring interrupts. */
    public static final class FrameQueue {
        private final ArrayDeque<FrameMessage> frames = new ArrayDeque<>();

        public final synchronized void offer(FrameMessage frame) {
            frames.addLast(frame);
            notifyAll();
        }

        public final synchronized FrameMessage take() {
            boolean interrupted = false;
            while (frames.isEmpty()) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return frames.removeFirst();
        }

        public final synchronized void clear() {
            frames.clear();
        }
    }
}
