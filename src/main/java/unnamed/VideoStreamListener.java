package unnamed;

// Receives a video stream (its codec, packets, timed ranges and flushes) and seeks in it.
public interface VideoStreamListener {
    void setCodec(CodecType type);

    void deliverPacket(byte[] data);

    void deliverRange(byte[] data, long startTime, long endTime);

    void flush();

    // The position of targetUs in a transport stream, from the packets' timestamps.
    SeekResult seekInTs(ExtractorInput stream, long targetUs);
}
