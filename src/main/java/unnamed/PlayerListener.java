package unnamed;

import java.util.List;

/**
 * Player callbacks; every event has an empty default so implementers override only what they need.
 */
public interface PlayerListener {

    default void onLoadingChanged(boolean isLoading) {}

    default void onSizeChanged(int width, int height) {}

    default void onPlaybackParametersChanged(ul0 parameters) {}

    default void onTrackSelectionsInfoChanged(dy3 trackSelectionsInfo) {}

    default void onShuffleChanged(boolean shuffleModeEnabled) {}

    default void onVideoSizeChanged(e64 videoSize) {}

    default void onRepeatModeChanged(int repeatMode) {}

    default void onPlaybackError(pw2 error) {}

    default void onPositionDiscontinuity(int reason, rw2 oldPosition, rw2 newPosition) {}

    default void onMetadata(bb2 metadata) {}

    default void onTimelineChanged(nw3 timeline, int reason) {}

    /**
     * onCueList and onCueListChanged are separate defaults; overriding one does not route calls to
     * the other.
     */
    default void onCueList(w61 cues) {}

    default void onTrackGroupsChanged(ay3 trackGroups) {}

    default void onAvailableCommandsChanged(int commands) {}

    default void onCueListChanged(w61 cues) {}

    default void onIsPlayingChanged(boolean isPlaying) {}

    /**
     * Takes no arguments, so an override cannot tell which seek finished.
     */
    default void onSeekProcessed() {}

    default void onSkipSilenceChanged(boolean skipSilenceEnabled) {}

    /**
     * Takes a raw List and is not invoked by either typed cue callback.
     */
    default void onCues(List cues) {}

    default void onDeviceVolumeChanged(int volume, boolean muted) {}

    default void onPlaybackFlagsChanged(int reason, boolean enabled) {}

    default void onPlaybackStateChanged(int state) {}

    default void onDeviceInfoChanged(gw2 deviceInfo) {}

    default void onPlaybackStatusChanged(ow2 status) {}

    default void onAudioAttributesChanged(lc2 attrs) {}

    default void onModeChanged(int mode) {}

    default void onMediaItemTransition(xa2 mediaItem, int reason) {}
}
