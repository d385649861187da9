package unnamed;

// Receives a video stream: its codec, packets, timed ranges and flushes.
public interface VideoStreamListener {
    void setCodec(CodecType type);

    void deliverPacket(byte[] data);

    void deliverRange(byte[] data, long startTime, long endTime);

    void flush();
}
