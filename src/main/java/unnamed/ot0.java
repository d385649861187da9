package unnamed;

/**
 * One video track of a group as the adaptive selection sees it: where it is, its support flags,
 * and whether its pixel count stays within the viewport limit.
 */
public final class ot0 {
    public final int groupIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final TrackParameters parameters;
    public final int formatSupport;
    public final String id;
    public final int selectionReason;
    public final boolean withinLimit;

    public ot0(int groupIndex, TrackGroup trackGroup, int trackIndex, TrackParameters parameters, int formatSupport, String id, int selectionReason, boolean withinLimit) {
        this.groupIndex = groupIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.id = id;
        this.selectionReason = selectionReason;
        this.withinLimit = withinLimit;
    }
}
