package unnamed;

/**
 * One track as the track selector weighs it: the renderer it is for, its group and index there,
 * its format, the selection parameters, its format support and the two texts the factory was
 * given for the selection.
 */
public final class TrackItem {
    public final int rendererIndex;
    public final TrackGroup group;
    public final int trackIndex;
    public final Clock2 format;
    public final TrackParameters parameters;
    public final int formatSupport;
    public final String firstText;
    public final String secondText;

    public TrackItem(int rendererIndex, TrackGroup group, int trackIndex, TrackParameters parameters, int formatSupport,
            String firstText, String secondText) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.format = group.d[trackIndex];
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
