package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.media3.ui.SubtitleView;

/**
 * The player's view, built in code: the video surface, a shutter (loadingView) over it until the
 * first frame, the artwork shown for audio-only playback, the subtitles, and the control bar
 * (mediaRoute), which a click toggles and which hides itself after a timeout.
 */
public final class PlayerViewLayout extends FrameLayout {
    private static final int CONTROLLER_TIMEOUT_MS = 5000;

    public final PlayerViewListener listener;
    public final Handler handler;
    public final View surfaceContainer;
    public final View loadingView;
    public final ImageView artworkView;
    public final SubtitleView subtitleView;
    public final MediaRouteHolder mediaRoute;
    /** Syncs the surface with the view on API 34 (see PlayerViewListener.onSizeChanged). */
    public final SurfaceHelper controller;
    public final Runnable hideAction;
    public boolean surfaceAttached;
    /** While set, the control bar shown in full stays and only its route part reacts. */
    public boolean autoShowEnabled = true;
    public PlayerHandle player;

    public PlayerViewLayout(Context context) {
        super(context);
        this.handler = new Handler(Looper.getMainLooper());
        this.listener = new PlayerViewListener(this);
        this.hideAction = () -> setControllerVisible(false);
        this.controller = new SurfaceHelper();
        this.surfaceContainer = new SurfaceView(context);
        addView(this.surfaceContainer, new LayoutParams(-1, -1, Gravity.CENTER));
        this.loadingView = new View(context);
        this.loadingView.setBackgroundColor(Color.BLACK);
        addView(this.loadingView, new LayoutParams(-1, -1));
        this.artworkView = new ImageView(context);
        this.artworkView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.artworkView.setVisibility(View.INVISIBLE);
        addView(this.artworkView, new LayoutParams(-1, -1));
        this.subtitleView = new SubtitleView(context);
        addView(this.subtitleView, new LayoutParams(-1, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        this.mediaRoute = new MediaRouteHolder(context);
        this.mediaRoute.hide();
        addView(this.mediaRoute, new LayoutParams(-1, -2, Gravity.BOTTOM));
        setOnClickListener(this.listener);
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.surfaceAttached = true;
    }

    @Override
    protected final void onDetachedFromWindow() {
        this.surfaceAttached = false;
        this.handler.removeCallbacks(this.hideAction);
        super.onDetachedFromWindow();
    }

    public final boolean isControllerFullyVisible() {
        return this.mediaRoute != null && this.mediaRoute.getVisibility() == View.VISIBLE;
    }

    /** Showing the bar starts its timeout; hiding it cancels the pending hide. */
    public final void setControllerVisible(boolean visible) {
        if (this.mediaRoute == null) {
            return;
        }
        if (visible) {
            this.mediaRoute.show();
            resetTimeout();
        } else {
            resetHideTimer();
            this.mediaRoute.hide();
        }
    }

    public final void toggleControls() {
        setControllerVisible(!isControllerFullyVisible());
    }

    /** Cancels the pending hide of the control bar. */
    public final void resetHideTimer() {
        this.handler.removeCallbacks(this.hideAction);
    }

    /** Starts the control bar's timeout again while it is shown. */
    public final void resetTimeout() {
        resetHideTimer();
        if (isControllerFullyVisible()) {
            this.handler.postDelayed(this.hideAction, CONTROLLER_TIMEOUT_MS);
        }
    }

    /** No player, or one whose media has no video size. */
    public final boolean isAudioOnly() {
        PlayerHandle player = this.player;
        if (!(player instanceof PlayerImpl)) {
            return true;
        }
        return ((PlayerImpl) player).mediaPlayer.getVideoWidth() == 0;
    }

    /** Shows the artwork when there is one. */
    public final void showArtwork() {
        ImageView artworkView = this.artworkView;
        if (artworkView != null && artworkView.getDrawable() != null) {
            artworkView.setVisibility(View.VISIBLE);
        }
    }

    /** The media changed: the artwork is taken again from the player's metadata. */
    public final void refresh() {
        PlayerHandle player = this.player;
        if (player instanceof PlayerImpl) {
            MediaInfo metadata = ((PlayerImpl) player).mediaMetadata;
            byte[] artwork = metadata == null ? null : metadata.artworkData;
            this.artworkView.setImageBitmap(artwork == null ? null
                    : BitmapFactory.decodeByteArray(artwork, 0, artwork.length));
        }
        updateView(false);
    }

    /**
     * Shows what the tracks call for: with video the artwork goes (the shutter stays until the
     * first frame); without it the shutter closes and the artwork shows. A new player starts
     * from a closed shutter.
     */
    public final void updateView(boolean isNewPlayer) {
        if (isNewPlayer || this.player == null) {
            this.loadingView.setVisibility(View.VISIBLE);
            this.artworkView.setVisibility(View.INVISIBLE);
            if (this.player == null) {
                return;
            }
        }
        if (isAudioOnly()) {
            this.loadingView.setVisibility(View.VISIBLE);
            showArtwork();
        } else {
            this.artworkView.setVisibility(View.INVISIBLE);
        }
    }
}
