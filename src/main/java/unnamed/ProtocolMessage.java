package unnamed;

/**
 * One message of the Android side's command and touch channels: an 8-byte header (body length
 * as a big-endian 16-bit value, two reserved bytes, the message id as a big-endian 32-bit value)
 * and the body. outgoing tells a message built to be sent from one read off a channel.
 */
public final class ProtocolMessage {
    public static final int HEADER_LENGTH = 8;

    public final boolean outgoing;
    public int length;
    public int messageId;
    public byte[] data;

    public ProtocolMessage(boolean outgoing) {
        this.outgoing = outgoing;
    }

    public final void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public final void setLength(int length) {
        this.length = length;
    }

    /** Reads length and id from an 8-byte header. */
    public final void parseHeader(byte[] header) {
        length = ((header[0] & 0xFF) << 8) | (header[1] & 0xFF);
        messageId = ((header[4] & 0xFF) << 24) | ((header[5] & 0xFF) << 16) | ((header[6] & 0xFF) << 8) | (header[7] & 0xFF);
    }

    /** The 8-byte header of this message. */
    public final byte[] toBytes() {
        return new byte[]{
                (byte) (length >> 8), (byte) length, 0, 0,
                (byte) (messageId >> 24), (byte) (messageId >> 16), (byte) (messageId >> 8), (byte) messageId,
        };
    }

    @Override
    public final String toString() {
        return "ProtocolMessage(id=" + messageId + ", length=" + length + ")";
    }
}
