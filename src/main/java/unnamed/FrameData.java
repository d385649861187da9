package unnamed;

/** An item of the video decoder's input queue: a frame, a codec config or a control message. */
public interface FrameData {
}
