package unnamed;

/**
 * The track selector's tie to the spatializer: when the spatializer's state changes it has the
 * player select tracks again (DispatchRunnable2 kind 26), if its options ask for the audio channel
 * count to follow what the device can spatialize.
 */
public final class PlaybackCoordinator {
    public final Options options;
    public final SpatializerController registration;
    public final PlayerImpl player;

    public PlaybackCoordinator(Options options, SpatializerController registration, PlayerImpl player) {
        this.options = options;
        this.registration = registration;
        this.player = player;
    }

    /** The selection options the spatializer check reads. */
    public static final class Options {
        /** Whether the audio channel count follows the device's spatializer. */
        public final boolean restoreEnabled;

        public Options(boolean restoreEnabled) {
            this.restoreEnabled = restoreEnabled;
        }
    }
}
