/*
 * TimerTask base that writes items into an OutgoingFrame and, when a write throws IOException,
 * sends the frame through rebuildFrame and repeats the write once on a fresh frame. Callers must
 * keep using the returned frame, because after a retry it differs from the one passed in.
 * Subclasses supply describe, which also serves as toString.
 */
package unnamed;

import java.io.IOException;
import java.util.TimerTask;

public abstract class RetryingTask extends TimerTask {
    public final FrameSender owner;

    public RetryingTask(FrameSender owner) {
        this.owner = owner;
    }

    /**
     * Retries only once: if the write also fails on the new frame, that IOException reaches the
     * caller.
     */
    public final OutgoingFrame writeRetrying(OutgoingFrame destination, DnsMessage fmt, FrameControl finalization) throws IOException {
        try {
            destination.write(fmt, finalization);
            return destination;
        } catch (IOException ignored) {
            OutgoingFrame newBuf = rebuildFrame(destination);
            newBuf.write(fmt, finalization);
            return newBuf;
        }
    }

    public final OutgoingFrame writeTimedRetrying(OutgoingFrame destination, FrameControl control, long ts) throws IOException {
        try {
            destination.writeTimed(control, ts);
            return destination;
        } catch (IOException ignored) {
            OutgoingFrame newBuf = rebuildFrame(destination);
            newBuf.writeTimed(control, ts);
            return newBuf;
        }
    }

    public final OutgoingFrame writeOptionRetrying(OutgoingFrame destination, FrameOption option) throws IOException {
        try {
            destination.writeOption(option);
            return destination;
        } catch (IOException ignored) {
            OutgoingFrame newBuf = rebuildFrame(destination);
            newBuf.writeOption(option);
            return newBuf;
        }
    }

    // Sends the full frame flagged with 0x200 and starts an empty one with the same settings
    public final OutgoingFrame rebuildFrame(OutgoingFrame destination) throws IOException {
        // Settings are read before flags is changed, so the new frame gets the original flags
        // without 0x200.
        int type = destination.flags;
        boolean isServer = destination.noEdns;
        int frameLength = destination.frameLength;
        int streamId = destination.currentStreamId();
        int newType = type | 0x200;
        destination.flags = newType;
        // The current stream id is stored into udpPayloadSize just before the frame is sent.
        destination.udpPayloadSize = streamId;
        this.owner.send(destination);
        return new OutgoingFrame(type, isServer, frameLength);
    }

    @Override
    public String toString() {
        return this.describe();
    }

    public abstract String describe();
}
