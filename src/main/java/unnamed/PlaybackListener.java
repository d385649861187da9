package unnamed;

/** A listener of the player's analytics events; the analytics collector hands each event to it. */
public interface PlaybackListener {
}
