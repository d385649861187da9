package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The state of one iAP2 link as LinkDriver's loop (TaskRunner kind 8) drives it: detect (the car
 * sends the detect bytes and the phone answers them), link sync (the car's SYN with the
 * parameters of LinkDriver.config, the phone's SYN+ACK with its own), then packets of session
 * data with acknowledgements and retransmission. What is to be written collects in output; the
 * timers are deadline (detect or sync), retryAt (SYN again), nextAt (unacknowledged data again)
 * and lastAt (a pending acknowledgement), each in elapsed ms, null when not running.
 */
public final class LinkContext {
    /** The iAP2 detect bytes. */
    public static final byte[] PROBE = {(byte) 0xFF, 0x55, 0x02, 0x00, (byte) 0xEE, 0x10};
    private static final int SYN = 0x80;
    private static final int ACK = 0x40;
    private static final int EAK = 0x20;
    private static final int RST = 0x10;
    private static final int HEADER_LENGTH = 9;
    // Detect is tried this often, a second apart, before the link is given up.
    private static final int MAX_PROBES = 3;

    public final String deviceInfo;
    public LinkState state = LinkState.IDLE;
    public Long deadline;
    public Long retryAt;
    public Long nextAt;
    public Long lastAt;
    public final ByteArrayOutputStream output = new ByteArrayOutputStream();
    // Why the link died, once it has.
    public Throwable failure;

    private byte[] input = new byte[0];
    private int probes;
    private int synCount;
    private int retransmissions;
    private int sentSeq = (int) (System.nanoTime() & 0xFF);
    private int receivedSeq = -1;
    private int unacknowledgedReceived;
    // The phone's parameters, from its SYN+ACK.
    private int peerMaxOutstanding = 1;
    private int peerRetransmissionTimeoutMs = LinkDriver.config.retransmissionTimeoutMs;
    private int peerMaxRetransmissions = LinkDriver.config.maxRetransmissions;
    // Data packets sent and not yet acknowledged ({seq, packet}), and messages not yet sent.
    private final ArrayDeque<Object[]> unacknowledged = new ArrayDeque<>();
    private final ArrayDeque<Object[]> waiting = new ArrayDeque<>();
    private final List<Object[]> received = new ArrayList<>();

    public LinkContext(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /** Writes the detect bytes; true once they are queued for the transport. */
    public final boolean startProbe(byte[] probe) {
        this.output.write(probe, 0, probe.length);
        this.probes++;
        return true;
    }

    /** Sends the car's SYN with its link parameters and sessions. */
    public final void negotiate() {
        LinkConfig config = LinkDriver.config;
        byte[] payload = new byte[10 + config.sessions.length * 3];
        payload[0] = 1;
        payload[1] = (byte) config.maxOutstandingPackets;
        putShort(payload, 2, config.maxPacketLength);
        putShort(payload, 4, config.retransmissionTimeoutMs);
        putShort(payload, 6, config.cumulativeAckTimeoutMs);
        payload[8] = (byte) config.maxRetransmissions;
        payload[9] = (byte) config.maxCumulativeAcks;
        for (int i = 0; i < config.sessions.length; i++) {
            for (int j = 0; j < 3; j++) {
                payload[10 + i * 3 + j] = (byte) config.sessions[i][j];
            }
        }
        this.synCount++;
        writePacket(SYN, this.sentSeq, 0, 0, payload);
    }

    /** Queues payload for the session; it is sent as soon as the phone takes more packets. */
    public final void send(int sessionId, byte[] payload) {
        this.waiting.add(new Object[]{sessionId, payload});
    }

    /** Runs the timers that are due at now and sends what may go out. */
    public final void tick(long now) {
        LinkConfig config = LinkDriver.config;
        switch (this.state) {
            case DETECTING:
                if (this.deadline != null && now >= this.deadline) {
                    if (this.probes >= MAX_PROBES) {
                        fail(new IOException(this.deviceInfo + ": no answer to the iAP2 detect bytes"));
                        return;
                    }
                    startProbe(PROBE);
                    this.deadline = now + 1000L;
                }
                return;
            case NEGOTIATING:
                if (this.retryAt != null && now >= this.retryAt) {
                    if (this.synCount > config.maxRetransmissions) {
                        fail(new IOException(this.deviceInfo + ": iAP2 link sync not answered"));
                        return;
                    }
                    negotiate();
                    this.retryAt = now + config.retransmissionTimeoutMs;
                }
                return;
            case NORMAL:
                if (this.nextAt != null && now >= this.nextAt) {
                    if (++this.retransmissions > this.peerMaxRetransmissions) {
                        fail(new IOException(this.deviceInfo + ": iAP2 packets not acknowledged"));
                        return;
                    }
                    for (Object[] sent : this.unacknowledged) {
                        byte[] packet = (byte[]) sent[1];
                        this.output.write(packet, 0, packet.length);
                    }
                    this.nextAt = now + this.peerRetransmissionTimeoutMs;
                }
                while (!this.waiting.isEmpty() && this.unacknowledged.size() < this.peerMaxOutstanding) {
                    Object[] message = this.waiting.poll();
                    this.sentSeq = (this.sentSeq + 1) & 0xFF;
                    byte[] packet = writePacket(ACK, this.sentSeq, Math.max(this.receivedSeq, 0), (Integer) message[0], (byte[]) message[1]);
                    this.unacknowledged.add(new Object[]{this.sentSeq, packet});
                    // A data packet carries the acknowledgement too.
                    this.unacknowledgedReceived = 0;
                    this.lastAt = null;
                    if (this.nextAt == null) {
                        this.nextAt = now + this.peerRetransmissionTimeoutMs;
                    }
                }
                if (this.lastAt != null && now >= this.lastAt) {
                    sendAck();
                }
                return;
            default:
        }
    }

    /** Takes bytes from the phone. */
    public final void onReceived(long now, byte[] bytes) {
        byte[] joined = Arrays.copyOf(this.input, this.input.length + bytes.length);
        System.arraycopy(bytes, 0, joined, this.input.length, bytes.length);
        this.input = joined;
        int position = 0;
        while (this.state != LinkState.DEAD && this.input.length - position >= 2) {
            byte[] in = this.input;
            int available = in.length - position;
            if ((in[position] & 0xFF) != 0xFF) {
                position++;
                continue;
            }
            int second = in[position + 1] & 0xFF;
            if (second == 0x55) {
                if (available < PROBE.length) {
                    break;
                }
                if (Arrays.equals(Arrays.copyOfRange(in, position, position + PROBE.length), PROBE)) {
                    position += PROBE.length;
                    onDetected(now);
                } else {
                    position++;
                }
                continue;
            }
            if (second != 0x5A) {
                position++;
                continue;
            }
            if (available < HEADER_LENGTH) {
                break;
            }
            int length = ((in[position + 2] & 0xFF) << 8) | (in[position + 3] & 0xFF);
            if (checksum(in, position, HEADER_LENGTH - 1) != in[position + 8] || length < HEADER_LENGTH || length == HEADER_LENGTH + 1) {
                position++;
                continue;
            }
            if (available < length) {
                break;
            }
            byte[] payload = new byte[0];
            if (length > HEADER_LENGTH) {
                int payloadLength = length - HEADER_LENGTH - 1;
                if (checksum(in, position + HEADER_LENGTH, payloadLength) != in[position + length - 1]) {
                    // A damaged payload is dropped whole; the phone sends it again.
                    position += length;
                    continue;
                }
                payload = Arrays.copyOfRange(in, position + HEADER_LENGTH, position + HEADER_LENGTH + payloadLength);
            }
            onPacket(now, in[position + 4] & 0xFF, in[position + 5] & 0xFF, in[position + 6] & 0xFF, in[position + 7] & 0xFF, payload);
            position += length;
        }
        this.input = Arrays.copyOfRange(this.input, position, this.input.length);
    }

    /** The phone closed the stream (cause null) or reading it failed. */
    public final void onEndOfStream(Throwable cause) {
        fail(cause != null ? cause : new EOFException(this.deviceInfo + ": iAP2 link closed by the phone"));
    }

    /** The session messages that arrived since the last call, as {session id, payload}. */
    public final List<Object[]> takeReceived() {
        List<Object[]> taken = new ArrayList<>(this.received);
        this.received.clear();
        return taken;
    }

    private void onDetected(long now) {
        if (this.state != LinkState.DETECTING && this.state != LinkState.IDLE) {
            return;
        }
        this.state = LinkState.NEGOTIATING;
        this.deadline = null;
        negotiate();
        this.retryAt = now + LinkDriver.config.retransmissionTimeoutMs;
    }

    private void onPacket(long now, int control, int seq, int ack, int session, byte[] payload) {
        if ((control & RST) != 0) {
            fail(new IOException(this.deviceInfo + ": iAP2 link reset by the phone"));
            return;
        }
        if ((control & SYN) != 0) {
            // The phone's parameters; its SYN+ACK ends the sync.
            if (payload.length >= 10) {
                this.peerMaxOutstanding = Math.max(1, payload[1] & 0xFF);
                this.peerRetransmissionTimeoutMs = ((payload[4] & 0xFF) << 8) | (payload[5] & 0xFF);
                this.peerMaxRetransmissions = payload[8] & 0xFF;
            }
            this.receivedSeq = seq;
            if ((control & ACK) != 0 && ack == this.sentSeq) {
                this.state = LinkState.NORMAL;
                this.deadline = null;
                this.retryAt = null;
            }
            sendAck();
            return;
        }
        if (this.state != LinkState.NORMAL) {
            return;
        }
        if ((control & ACK) != 0) {
            // Everything up to ack is acknowledged (sequence numbers wrap at 256).
            while (!this.unacknowledged.isEmpty() && ((ack - (Integer) this.unacknowledged.peek()[0]) & 0xFF) < 128) {
                this.unacknowledged.poll();
                this.retransmissions = 0;
            }
            this.nextAt = this.unacknowledged.isEmpty() ? null : Long.valueOf(now + this.peerRetransmissionTimeoutMs);
        }
        if ((control & EAK) != 0) {
            // Some packets were lost: send the unacknowledged ones again at once.
            this.nextAt = this.unacknowledged.isEmpty() ? null : Long.valueOf(now);
        }
        if (payload.length == 0) {
            return;
        }
        if (seq == ((this.receivedSeq + 1) & 0xFF)) {
            this.receivedSeq = seq;
            this.received.add(new Object[]{session, payload});
            if (++this.unacknowledgedReceived >= LinkDriver.config.maxCumulativeAcks) {
                sendAck();
            } else if (this.lastAt == null) {
                this.lastAt = now + LinkDriver.config.cumulativeAckTimeoutMs;
            }
        } else {
            // A packet seen before, or out of order: tell the phone where the link stands.
            sendAck();
        }
    }

    private void sendAck() {
        writePacket(ACK, this.sentSeq, Math.max(this.receivedSeq, 0), 0, new byte[0]);
        this.unacknowledgedReceived = 0;
        this.lastAt = null;
    }

    private void fail(Throwable cause) {
        this.failure = cause;
        this.state = LinkState.DEAD;
        this.deadline = null;
        this.retryAt = null;
        this.nextAt = null;
        this.lastAt = null;
    }

    /** Writes one link packet to output and returns it. */
    private byte[] writePacket(int control, int seq, int ack, int session, byte[] payload) {
        int length = HEADER_LENGTH + (payload.length > 0 ? payload.length + 1 : 0);
        byte[] packet = new byte[length];
        packet[0] = (byte) 0xFF;
        packet[1] = 0x5A;
        putShort(packet, 2, length);
        packet[4] = (byte) control;
        packet[5] = (byte) seq;
        packet[6] = (byte) ack;
        packet[7] = (byte) session;
        packet[8] = checksum(packet, 0, HEADER_LENGTH - 1);
        if (payload.length > 0) {
            System.arraycopy(payload, 0, packet, HEADER_LENGTH, payload.length);
            packet[length - 1] = checksum(payload, 0, payload.length);
        }
        this.output.write(packet, 0, packet.length);
        return packet;
    }

    /** The byte that makes the bytes sum to 0 (mod 256). */
    private static byte checksum(byte[] bytes, int offset, int length) {
        int sum = 0;
        for (int i = offset; i < offset + length; i++) {
            sum += bytes[i];
        }
        return (byte) -sum;
    }

    private static void putShort(byte[] bytes, int offset, int value) {
        bytes[offset] = (byte) (value >> 8);
        bytes[offset + 1] = (byte) value;
    }
}
