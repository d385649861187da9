package unnamed;

/** The video codec of a stream. */
public enum CodecType {
    H264,
    H265
}
