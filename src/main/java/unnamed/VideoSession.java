package unnamed;

/** A video stream of the session, played by its decoder. */
public final class VideoSession {
    public final VideoDecoder decoder;

    public VideoSession(VideoDecoder decoder) {
        this.decoder = decoder;
    }

    /** Stops the stream's decoder and releases it. */
    public final void close() {
        decoder.close();
    }
}
