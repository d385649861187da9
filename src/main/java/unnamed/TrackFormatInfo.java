/*
 * Per-track state derived once from the track setup, kept alongside the seek index and the output
 * it writes to.
 */
package unnamed;

import java.util.Objects;

public final class TrackFormatInfo {

    public final SeekIndex config;

    public final TrackOutput sink;

    public final ParamsSnapshot trackSetup;

    public int sampleIndex;

    public final boolean hasTwoChannels;

    public final boolean hasCaptionData;

    @org.jetbrains.annotations.Nullable
    public Clock2 format;

    @org.jetbrains.annotations.Nullable
    public final TrueHdChunker trueHdHelper;

    public TrackFormatInfo(ParamsSnapshot trackSetup, SeekIndex config, TrackOutput sink) {
        super();
        this.trackSetup = trackSetup;
        this.config = config;
        this.sink = sink;
        int type = trackSetup.type;
        Clock2 trackFormat = trackSetup.clock;
        // hasTwoChannels is set when the setup's type is 2. Caption data and the TrueHD chunker
        // are chosen by exact MIME type match, and a null MIME type matches neither.
        hasTwoChannels = type == 2;
        hasCaptionData = Objects.equals(trackFormat.sampleMimeType, "application/x-itut-t35");
        trueHdHelper = "audio/true-hd".equals(trackFormat.sampleMimeType) ? new TrueHdChunker() : null;
    }
}
