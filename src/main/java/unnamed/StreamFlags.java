package unnamed;

/** The video stream's dynamic range flags (HDR10, Dolby Vision) and codec id sent to the phone. */
public final class StreamFlags {
    public final boolean hdr10;
    public final boolean dolby;
    public final int codecId;

    public StreamFlags(boolean hdr10, boolean dolby, int codecId) {
        this.hdr10 = hdr10;
        this.dolby = dolby;
        this.codecId = codecId;
    }
}
