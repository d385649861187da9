package unnamed;

/**
 * The root of a pointer processor's layout tree (ConnectSocket.drainFrames): it hit-tests a
 * pointer's position and collects the nodes hit, nearest last, into the result's pixels.
 */
public interface RenderSink {
    void draw(long position, FrameBuffer hits, int pointerType, boolean isTouchEvent);
}
