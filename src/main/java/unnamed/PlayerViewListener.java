/*
 * Relays player and controller events to a PlayerViewLayout, adjusting controller visibility, the
 * loading and artwork views, subtitles and surface handling. Volume events share one rule: when
 * the controller is fully visible and auto-show is on, only the media route holder is hidden;
 * otherwise the controller is hidden. Position discontinuities apply only the first half of that
 * rule. onTracksChanged remembers the uid of the last period that had tracks, so a track list that
 * turns empty does not update the view while that period's window is still current.
 */
package unnamed;

import android.os.Build;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.ui.SubtitleView;

public final class PlayerViewListener implements PlayerListener, View.OnClickListener, ControllerEventListener,
        ControllerStateListener {

    /**
     * Scratch period reused for every timeline lookup in onTracksChanged.
     */
    public final Period2 period;

    /**
     * Uid of the period seen when tracks were last present; null once the timeline is empty or
     * that period stops being current.
     */
    public Object lastPeriodId;

    public final PlayerViewLayout playerView;

    public PlayerViewListener(PlayerViewLayout playerView) {
        this.playerView = playerView;
        this.period = new Period2();
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
        this.playerView.resetHideTimer();
        if (this.playerView.isControllerFullyVisible() && this.playerView.autoShowEnabled) {
            MediaRouteHolder mediaRouteHolder = this.playerView.mediaRoute;
            if (mediaRouteHolder != null) {
                mediaRouteHolder.hide();
                return;
            }
            return;
        }
        this.playerView.setControllerVisible(false);
    }

    @Override
    public final void onVolumeChanged(int volume) {

        this.playerView.resetHideTimer();
        // Unlike a device volume change, a player volume change also resets the timeout.
        this.playerView.resetTimeout();
        if (this.playerView.isControllerFullyVisible() && this.playerView.autoShowEnabled) {
            MediaRouteHolder mediaRouteHolder = this.playerView.mediaRoute;
            if (mediaRouteHolder != null) {
                mediaRouteHolder.hide();
                return;
            }
            return;
        }
        this.playerView.setControllerVisible(false);
    }

    @Override
    public final void onClick(View view) {
        this.playerView.toggleControls();
    }

    @Override
    public final void onPositionDiscontinuity(int i, PositionInfo positionInfo,
            PositionInfo newPosition) {
        if (this.playerView.isControllerFullyVisible() && this.playerView.autoShowEnabled) {
            MediaRouteHolder mediaRouteHolder = this.playerView.mediaRoute;
            if (mediaRouteHolder != null) {
                mediaRouteHolder.hide();
            }
        }
    }

    @Override
    public final void onSizeChanged(int width, int height) {

        View view = this.playerView.surfaceContainer;
        // Acts only on SDK 34 with an attached SurfaceView, and posts the work to the view's
        // handler instead of running it inline.
        if (Build.VERSION.SDK_INT == 34 && (view instanceof SurfaceView) && this.playerView.surfaceAttached) {
            SurfaceHelper surfaceHelper = this.playerView.controller;
            this.playerView.handler.post(
                    new DispatchRunnable5(surfaceHelper, (SurfaceView) view,
                            new TaskRunner(this.playerView, 20), 22));
        }
    }

    @Override
    public final void onSeekProcessed() {

        View view = this.playerView.loadingView;
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
            // Once the loading view is hidden, audio-only content hides the artwork and other
            // content shows it; without a loading view nothing changes.
            if (this.playerView.isAudioOnly()) {
                ImageView imageView = this.playerView.artworkView;
                if (imageView != null) {
                    imageView.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            }
            this.playerView.showArtwork();
        }
    }

    @Override
    public final void onMediaChanged(FrameFormat mediaItem) {

        // The DEFAULT value is ignored; otherwise the view refreshes only when a player is set and
        // its playback state is not 1.
        if (mediaItem.equals(FrameFormat.DEFAULT)) {
            return;
        }
        PlayerViewLayout playerView = this.playerView;
        PlayerHandle player = playerView.player;
        if (player != null) {
            if (((PlayerImpl) player).playbackState() != 1) {
                playerView.refresh();
            }
        }
    }

    @Override
    public final void onTracksChanged(ConfigList tracks) {

        PlayerViewLayout playerView = this.playerView;
        PlayerHandle player = playerView.player;
        // Assumes a player is set and is a PlayerImpl; a null player fails at the first
        // supportsCommand call.
        PlayerImpl exoPlayer = (PlayerImpl) player;
        Timeline2 timeline = exoPlayer.supportsCommand(17) ? exoPlayer.getCurrentTimeline() : Timeline2.EMPTY;
        if (timeline.isEmpty()) {
            this.lastPeriodId = null;
        } else {
            Period2 period2 = this.period;
            // Example: tracks turn empty while period P is remembered and P's window is still
            // current, so the method returns without updating the view. If P has left the timeline
            // or changed window, it is forgotten and the view updates.
            if (!exoPlayer.supportsCommand(30) || exoPlayer.currentTracks().items.isEmpty()) {
                Object obj = this.lastPeriodId;
                if (obj != null) {
                    int indexOfPeriod = timeline.getIndexOfPeriod(obj);
                    if (indexOfPeriod != -1) {
                        // The remembered period is still playing: nothing to update.
                        if (timeline.getPeriod(indexOfPeriod, period2, false).windowIndex
                                == exoPlayer.getCurrentWindowIndex()) {
                            return;
                        }
                    }
                    this.lastPeriodId = null;
                }
            } else {
                // Tracks are present, so the current period is remembered for later events where
                // the track list is empty.
                this.lastPeriodId = timeline.getPeriod(exoPlayer.getCurrentPeriodIndex(), period2, true).uid;
            }
        }
        playerView.updateView(false);
    }

    @Override
    public final void onCues(CueGroup cueGroup) {

        SubtitleView subtitleView = this.playerView.subtitleView;
        if (subtitleView != null) {
            // Without a subtitle view, cues are dropped.
            subtitleView.setCues(cueGroup.cues);
        }
    }
}
