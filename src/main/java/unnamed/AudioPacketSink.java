package unnamed;

/** Receives what an AudioReceiver got from the phone. */
public interface AudioPacketSink {
    /**
     * Each datagram as it came (wire), with its decrypted RTP packet, its timestamp when the header
     * was readable, and the error when it could not be decrypted.
     */
    void onPacket(byte[] wire, byte[] rtpPacket, Integer timestamp, Exception error);

    /** The timestamp of the first packet that decrypted. */
    void onFirstTimestamp(int timestamp);

    /** A decrypted RTP packet (header and payload) to play. */
    void onAudio(byte[] rtpPacket, int timestamp);
}
