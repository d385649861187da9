package unnamed;

/** Carries a surface request to the decoder thread. */
public final class SurfaceRequestMessage implements FrameData {
    public final SurfaceRequest request;

    public SurfaceRequestMessage(SurfaceRequest request) {
        this.request = request;
    }
}
