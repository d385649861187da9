package unnamed;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * An iAP2 control session over a [Tunnel]: reads the phone's control messages (6-byte header:
 * two protocol bytes, big-endian u16 length including the header, big-endian u16 message id) and
 * hands each to the frame callback until the tunnel ends.
 */
public final class TunnelSession {
    public final Tunnel tunnel;
    // The telephony source the session's call messages consult.
    public final CallbackAdapter telephony;

    public TunnelSession(Tunnel tunnel, CallbackAdapter telephony) {
        this.tunnel = tunnel;
        this.telephony = telephony;
    }

    /**
     * Runs [session] on this thread until its tunnel ends, the thread is interrupted or
     * [timeoutMillis] pass. [onReady] is told once the session runs, [onFrame] gets each control
     * message, [onState] each state change. Bits 6, 7 and 9 of [mask] mark the three unnamed
     * arguments left at their default, which is null.
     */
    public static TunnelOutcome runWithDefaults(TunnelSession session, InfoStore infoStore, LinkController linkController,
            long timeoutMillis, Object routeOptions, Object routeContext, ValueProvider3 onReady, Object unused6,
            Object unused7, Function1 onFrame, Object unused9, UnaryFunction onState, int mask) throws IOException {
        long start = System.currentTimeMillis();
        // Long.MAX_VALUE means no limit; the sum saturates instead of overflowing.
        long deadline = timeoutMillis > Long.MAX_VALUE - start ? Long.MAX_VALUE : start + timeoutMillis;
        DataInputStream in = new DataInputStream(session.tunnel.input);
        int frames = 0;
        onState.invoke("started");
        onReady.provide();
        try {
            while (true) {
                if (Thread.currentThread().isInterrupted() || System.currentTimeMillis() >= deadline) {
                    onState.invoke("stopped after " + frames + " messages");
                    return new TunnelOutcome(TunnelOutcome.Reason.STOPPED, frames);
                }
                int first;
                try {
                    first = in.readUnsignedShort();
                } catch (EOFException e) {
                    onState.invoke("closed after " + frames + " messages");
                    return new TunnelOutcome(TunnelOutcome.Reason.CLOSED, frames);
                }
                int length = in.readUnsignedShort();
                int messageId = in.readUnsignedShort();
                if (length < ConfigPacket.HDR_LEN) {
                    throw new IOException("iAP2 control message length " + length + " below its header (start 0x"
                            + Integer.toHexString(first) + ")");
                }
                byte[] payload = new byte[length - ConfigPacket.HDR_LEN];
                in.readFully(payload);
                frames++;
                onFrame.invoke(new ConfigPacket(payload, messageId));
            }
        } catch (InterruptedIOException e) {
            onState.invoke("interrupted after " + frames + " messages");
            return new TunnelOutcome(TunnelOutcome.Reason.STOPPED, frames);
        }
    }
}
