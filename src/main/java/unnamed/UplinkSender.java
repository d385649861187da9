package unnamed;

import java.io.BufferedOutputStream;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Sends the car microphone's PCM to the phone on the VR channel, from a thread of its own so the
 * recorder never waits on the socket. Each chunk goes out as one frame with the channel's 12-byte
 * header (BE32 length, BE32 time in ms, BE32 type 12, the type of PCM data on this channel).
 * Chunks pushed while inactive are dropped; a backlog beyond about two seconds drops the oldest.
 */
public final class UplinkSender implements Runnable {
    private static final String TAG = "UplinkSender";
    private static final int PCM_FRAME_TYPE = 12;
    private static final int MAX_QUEUED = 64;

    public final LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<>();
    public volatile boolean active;
    public Thread thread;

    public final synchronized void start() {
        if (thread == null) {
            thread = new Thread(this, "MicUplink");
            thread.setDaemon(true);
            thread.start();
        }
    }

    public final void setActive(boolean value) {
        active = value;
        if (!value) {
            queue.clear();
        }
    }

    /** Queues a copy of the first length bytes of data. */
    public final void push(byte[] data, int length) {
        if (!active || length <= 0) {
            return;
        }
        byte[] chunk = new byte[length];
        System.arraycopy(data, 0, chunk, 0, length);
        while (queue.size() >= MAX_QUEUED) {
            queue.poll();
        }
        queue.offer(chunk);
    }

    @Override
    public final void run() {
        while (true) {
            byte[] chunk;
            try {
                chunk = queue.poll(1, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                return;
            }
            if (chunk == null || !active || !ConnectClient.getInstance().connected) {
                continue;
            }
            ConnectSocket socket = ConnectManager.getInstance().vrSocket;
            if (socket == null || !(socket.output instanceof BufferedOutputStream)) {
                continue;
            }
            int time = (int) System.currentTimeMillis();
            byte[] header = {
                    (byte) (chunk.length >> 24), (byte) (chunk.length >> 16), (byte) (chunk.length >> 8), (byte) chunk.length,
                    (byte) (time >> 24), (byte) (time >> 16), (byte) (time >> 8), (byte) time,
                    0, 0, 0, (byte) PCM_FRAME_TYPE,
            };
            try {
                BufferedOutputStream out = (BufferedOutputStream) socket.output;
                synchronized (socket) {
                    out.write(header);
                    out.write(chunk);
                    out.flush();
                }
                SpeedMonitor.bytesSent.addAndGet(header.length + chunk.length);
            } catch (Exception e) {
                AppLog.error(TAG, "VR uplink write failed: " + e);
            }
        }
    }
}
