package unnamed;

// A frame event that only marks a point in the stream and carries no picture.
public final class FrameMarker implements FrameData {
}
