package unnamed;

import java.io.IOException;

/**
 * One holder for several call sites, chosen by kind: 1 holds a data source's bytes; 2 is the
 * owner an output buffer goes back to (the decoder's free output pool); 3 and 5 are the
 * analytics player error and load error events; 12 tells player listeners the media metadata
 * changed; 13 hands them a metadata group. The analytics and metadata-change listeners take none
 * of these events, so their delivery only checks that the listener is there.
 */
public final class BufferParams implements ValueProvider2 {
    public final int kind;
    /** Kind 1: the bytes; 2: the decoder; 12: the player's listener; 13: the metadata group. */
    public final Object bytes;
    public final EventTime eventTime;
    public final Object error;
    public final StampedId loadEventInfo;
    public final MediaLoadData mediaLoadData;
    public final boolean wasCanceled;
    /** The DRM session side a media source hands its periods; null when none. */
    public Object drmManager;

    public BufferParams(Object bytes, int kind) {
        this.kind = kind;
        this.bytes = bytes;
        this.eventTime = null;
        this.error = null;
        this.loadEventInfo = null;
        this.mediaLoadData = null;
        this.wasCanceled = false;
    }

    public BufferParams(EventTime eventTime, PlayerError error, int kind) {
        this.kind = kind;
        this.bytes = null;
        this.eventTime = eventTime;
        this.error = error;
        this.loadEventInfo = null;
        this.mediaLoadData = null;
        this.wasCanceled = false;
    }

    /** Kind 5, the load error event. */
    public BufferParams(EventTime eventTime, StampedId loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        this.kind = 5;
        this.bytes = null;
        this.eventTime = eventTime;
        this.error = error;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public final void accept(Object target) {
        switch (this.kind) {
            case 2: {
                // target is the released output buffer; it is cleared and put back first in line.
                DecoderOutputBuffer buffer = (DecoderOutputBuffer) target;
                buffer.clear();
                ((DecoderInputBuffers) this.bytes).outputPool.addFirst(buffer);
                return;
            }
            case 13:
                ((PlayerListener) target).onMetadata((MetadataGroup) this.bytes);
                return;
            default:
                target.getClass();
                return;
        }
    }
}
