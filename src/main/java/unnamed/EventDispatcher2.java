/*
 * Applies one FrameFormat to a callback argument in one of two ways, chosen by the constructor
 * used. The one-argument constructor sets mode 1, which forwards the format to a PlayerListener.
 * The owner constructor sets mode 0, which rewrites a sink's format.
 */
package unnamed;

public final class EventDispatcher2 implements ValueProvider2 {
    public final int mode;
    public final FrameFormat frameFormat;

    public EventDispatcher2(FrameFormat frameFormat) {
        this.mode = 1;
        this.frameFormat = frameFormat;
    }

    /**
     * The owner argument is not stored; only the mode differs from the other constructor.
     */
    public EventDispatcher2(DispatchOwner owner, FrameFormat frameFormat) {
        this.mode = 0;
        this.frameFormat = frameFormat;
    }

    @Override // unnamed.ValueProvider2
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                SinkSource source = (SinkSource) obj;
                SinkState sinkState = (SinkState) source;
                MediaSink mediaSink = sinkState.sink;
                if (mediaSink != null) {
                    Clock2 clock2 = (Clock2) mediaSink.primary;
                    // Only fill in the frame values while they are still unset
                    if (clock2.rotationDegrees == -1) {
                        Format format = clock2.buildUpon();
                        format.rotationDegrees = this.frameFormat.rotationDegrees;
                        format.displayWidth = this.frameFormat.displayWidth;
                        // The sink is swapped for a new MediaSink carrying the updated format,
                        // keeping the old index and secondary value.
                        sinkState.sink = new MediaSink(new Clock2(format), mediaSink.index, (String) mediaSink.secondary);
                    }
                }
                int rotationDegrees = this.frameFormat.rotationDegrees;
                return;
            default:
                ((PlayerListener) obj).onMediaChanged(this.frameFormat);
                return;
        }
    }
}
