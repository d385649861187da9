package unnamed;

/**
 * The tracks chosen from one track group that a media period's selectTracks receives (the
 * player's TrackSelection is the parameters that guide the choice, another thing).
 */
public interface MediaTrackSelection {
    /** The format of the track currently selected. */
    Format getSelectedFormat();
}
