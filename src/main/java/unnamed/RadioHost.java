package unnamed;

/**
 * The audio renderer as its output listener reaches it: the dispatcher of its playback events,
 * the relay that wakes the player, and, under lock, the track selector told when the output's
 * capabilities change.
 */
public final class RadioHost {
    public final EventDispatcher eventDispatcher;
    public final Object lock = new Object();
    public RelayHolder relay;
    public AudioSource audioSource;

    public RadioHost(EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
