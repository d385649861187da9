package unnamed;

/** Makes the track selections of one track group. */
public interface TrackSelectionFactory {
    /** The selections for group trackGroup at groupIndex; formatSupport holds each track's support flags. */
    h43 createTrackSelection(int groupIndex, TrackGroup trackGroup, int[] formatSupport);
}
