/*
 * Player event callbacks. Several events come in pairs with overlapping meaning, for example
 * onShuffleChanged and onShuffleModeChanged, onPlaybackError and onPlayerError, or onCues taking
 * either a List or a CueGroup. Java treats overloads with different parameter types as separate
 * methods, so a listener must override the exact signature the player calls or its override is
 * never reached.
 */
package unnamed;

import java.util.List;

/**
 * Player callbacks; every event has an empty default so implementers override only what they need.
 */
public interface PlayerListener {

    default void onLoadingChanged(boolean isLoading) {}

    default void onSizeChanged(int width, int height) {}

    default void onPlaybackParametersChanged(PlaybackParameters parameters) {}

    default void onTrackSelectionsInfoChanged(TrackSelection trackSelectionsInfo) {}

    default void onShuffleChanged(boolean shuffleModeEnabled) {}

    default void onVideoSizeChanged(VideoSize videoSize) {}

    default void onRepeatModeChanged(int repeatMode) {}

    default void onPlaybackError(ErrorEvent error) {}

    default void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {}

    default void onMetadata(MetadataGroup metadata) {}

    default void onTimelineChanged(Timeline2 timeline, int reason) {}

    default void onCueList(CueGroup cues) {}

    default void onTrackGroupsChanged(TrackGroupArray trackGroups) {}

    default void onAvailableCommandsChanged(int commands) {}

    /**
     * Separate from onCueList and both onCues overloads; overriding one of these four does not
     * catch calls made to the others.
     */
    default void onCueListChanged(CueGroup cues) {}

    default void onIsPlayingChanged(boolean isPlaying) {}

    default void onSeekProcessed() {}

    default void onSkipSilenceChanged(boolean skipSilenceEnabled) {}

    /**
     * The List overload; onCues(CueGroup) is a different method.
     */
    default void onCues(List cues) {}

    default void onDeviceVolumeChanged(int volume, boolean muted) {}

    default void onPlaybackFlagsChanged(int reason, boolean enabled) {}

    default void onPlaybackStateChanged(int state) {}

    default void onDeviceInfoChanged(DeviceInfo deviceInfo) {}

    default void onPlaybackStatusChanged(ow2 status) {}

    default void onAudioAttributesChanged(lc2 attrs) {}

    default void onModeChanged(int mode) {}

    default void onMediaItemTransition(MediaItem mediaItem, int reason) {}

    default void onMediaChanged(FrameFormat format) {}

    default void onTimelineItemChanged(MediaItem mediaItem, int reason) {}

    /** A listener event without arguments, such as the first rendered frame. */
    default void onEvent() {}

    /**
     * Receives the whole set of events that were raised together, as one FlagSet.
     */
    default void onEvents(FlagSet events) {}

    default void onAudioSessionIdChanged(int audioSessionId) {}
    default void onCueList(List cues) {}
    default void onCues(CueGroup cueGroup) {}
    default void onIsLoadingChanged(boolean isLoading) {}
    default void onMetadataChanged(MediaInfo mediaMetadata) {}
    default void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {}
    default void onPlaybackSuppressionChanged(int suppressionReason) {}
    /**
     * Shares its parameter type with onPlayerErrorChanged, but the two are separate methods.
     */
    default void onPlayerError(PlayerError error) {}
    default void onPlayerErrorChanged(PlayerError error) {}
    default void onPlayerStateChanged(int state) {}
    default void onShuffleModeChanged(boolean shuffleModeEnabled) {}
    default void onSurfaceSizeChanged(int width, int height) {}
    default void onTrackSelectionParametersChanged(TrackSelection parameters) {}
    default void onTracksChanged(ConfigList trackGroups) {}
}
