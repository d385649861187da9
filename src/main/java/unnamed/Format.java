/*
 * Mutable bag of media format properties whose public fields callers read and write directly. The
 * no-arg constructor marks most numeric properties as unknown with -1 (or -1.0f for floats). It
 * also sets maxDurationUs to Long.MAX_VALUE, scaleFactor to 1.0f, priority to 1, contentFlags and
 * usage to 0, and streamType to an empty list. setFrameRate is the only member that validates what
 * it stores.
 */
package unnamed;

import java.util.List;

public final class Format {
    public String containerMimeType;
    public DrmData drmInitData;
    public int usage;
    public int sampleOffset;
    public float pixelAspectRatio;
    public int channels;
    public int rotationDegrees;
    public List initializationData;
    public int priority;
    public ColorData colorInfo;
    public boolean hasPrimaryData;
    public int pcmEncoding;
    public int height;
    public int encoderPadding;
    public int displayHeight;
    public byte[] initData;
    public int bufferSize;
    public int colorRange;
    public int selectionFlags;
    public int roleFlags;
    public float frameRate;
    public String label;
    public int displayWidth;
    public int channelMask;
    public int sampleRate;
    public int peakBitrate;
    public int colorSpace;
    public String codecs;
    public int tileCount;
    public int viewCount;
    public String formatId;
    public int contentFlags;
    public String language;
    public float scaleFactor;
    public MetadataGroup metadata;
    public String sampleMimeType;
    public int maxInputSize;
    public long maxDurationUs;
    public int width;
    public int encoderDelay;
    public String codecProfile;
    public boolean forced;
    public int bitrate;
    public AbstractImmutableList streamType;
    public int colorTransfer;

    public Format() {
        Sentinel sentinel = AbstractImmutableList.SENTINEL;
        this.streamType = SingletonImmutableList.EMPTY;
        this.pixelAspectRatio = -1.0f;
        this.width = -1;
        this.height = -1;
        this.channels = -1;
        this.bitrate = -1;
        this.maxDurationUs = Long.MAX_VALUE;
        this.rotationDegrees = -1;
        this.displayWidth = -1;
        this.displayHeight = -1;
        this.pcmEncoding = -1;
        this.channelMask = -1;
        this.frameRate = -1.0f;
        this.scaleFactor = 1.0f;
        this.colorTransfer = -1;
        this.colorRange = -1;
        this.colorSpace = -1;
        this.viewCount = -1;
        this.sampleOffset = -1;
        this.encoderDelay = -1;
        this.encoderPadding = -1;
        this.priority = 1;
        this.peakBitrate = -1;
        this.tileCount = -1;
        this.contentFlags = 0;
        this.usage = 0;
    }

    public final void setFrameRate(float frameRate) {
        // Accepts -1.0f as the unknown marker or any strictly positive rate; 30.0f passes, while
        // 0.0f or -2.0f fail the argument check before the field changes.
        AppUtils.checkArgument(frameRate == -1.0f || frameRate > 0.0f);
        this.frameRate = frameRate;
    }

    /**
     * Assigns nothing, so width, height and the other -1 defaults stay 0 here, and streamType
     * stays null instead of the empty list.
     */
    public Format(int i) {
    }
}
