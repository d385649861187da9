package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.Collections;

/**
 * The media player the app builds for one video. The platform MediaPlayer decodes and renders it
 * on the surface, so the four factories (renderers, media sources, track selection, bandwidth) are
 * taken as the builder gives them but not built. The player keeps its state the way its helpers
 * read it: the playback loop (PlayerImpl2) on its own thread, the listener set, the analytics
 * collector, the audio session id and the media metadata. Listeners are called on the thread that
 * built the player.
 */
public final class PlayerImpl implements PlayerHandle, SurfaceHolder.Callback, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnBufferingUpdateListener, Handler.Callback {
    /** Player states: idle, buffering, ready, ended. */
    private static final int STATE_IDLE = 1;
    private static final int STATE_BUFFERING = 2;
    private static final int STATE_READY = 3;
    private static final int STATE_ENDED = 4;
    /** The commands this player serves: play/pause 1, prepare 2, seek 5, timeline 17. */
    private static final int[] COMMANDS = {1, 2, 5, 17};

    public final Context context;
    public final Looper applicationLooper;
    public final AnalyticsCollector analytics;
    public final AudioSessionManager audioSessionManager;
    public final PlayerImpl2 playbackLoop;
    public final HandlerThread playbackThread;
    public final ConfigItem listeners;
    public final PlaybackInfo playbackInfo = new PlaybackInfo();
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public MediaInfo staticMetadata;
    public MediaInfo mediaMetadata;
    public MediaItem mediaItem;
    public SurfaceHolder surfaceHolder;
    public int state = STATE_IDLE;
    public boolean playWhenReady;
    public boolean prepared;
    public int audioSessionId;

    public PlayerImpl(Context context, ValueSupplier renderersFactory, ValueSupplier mediaSourceFactory,
            ValueSupplier trackSelectorSupplier, ValueSupplier bandwidthMeterSupplier) {
        this.context = context;
        this.applicationLooper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        this.listeners = new ConfigItem(this.applicationLooper.getThread());
        this.staticMetadata = new MediaInfo(new ByteWriter());
        this.mediaMetadata = this.staticMetadata;
        this.playbackThread = new HandlerThread("ExoPlayer:Playback", Process.THREAD_PRIORITY_AUDIO);
        this.playbackThread.start();
        this.analytics = new AnalyticsCollector(HandlerFactory.INSTANCE);
        this.playbackLoop = new PlayerImpl2(this.playbackThread.getLooper(), this, this.analytics);
        this.analytics.setPlayer(this, this.applicationLooper);
        addListener(this.analytics);
        // The audio session id is generated on the playback thread (TaskRunner kind 0); the
        // application thread's copy reaches onAudioSessionId.
        this.audioSessionManager = new AudioSessionManager(new HandlerHolder(new Handler(this.applicationLooper)),
                new HandlerHolder(this.playbackLoop.handler), 0, value -> {
                    onAudioSessionId((Integer) value);
                    return null;
                });
        this.playbackLoop.handler.post(new TaskRunner(this, 0));
        this.mediaPlayer.setOnPreparedListener(this);
        this.mediaPlayer.setOnCompletionListener(this);
        this.mediaPlayer.setOnErrorListener(this);
        this.mediaPlayer.setOnInfoListener(this);
        this.mediaPlayer.setOnBufferingUpdateListener(this);
    }

    public final void addListener(PlayerListener listener) {
        listener.getClass();
        this.listeners.listenerSet.add(new ListenerEntry(null, listener));
    }

    /** The video goes to the view's surface, from the time that surface exists. */
    public final void setVideoSurfaceView(SurfaceView surfaceView) {
        verifyApplicationThread();
        SurfaceHolder holder = surfaceView.getHolder();
        if (this.surfaceHolder != null) {
            this.surfaceHolder.removeCallback(this);
        }
        this.surfaceHolder = holder;
        holder.addCallback(this);
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            this.mediaPlayer.setDisplay(holder);
        }
    }

    public final void setMediaItem(MediaItem mediaItem) {
        verifyApplicationThread();
        this.mediaItem = mediaItem;
    }

    /** Opens the media item's uri and starts preparing it; the player buffers until it is ready. */
    public final void prepare() {
        verifyApplicationThread();
        if (this.state != STATE_IDLE || this.mediaItem == null) {
            return;
        }
        try {
            this.mediaPlayer.reset();
            if (this.audioSessionId != 0) {
                this.mediaPlayer.setAudioSessionId(this.audioSessionId);
            }
            Uri uri = this.mediaItem.location.uri;
            this.mediaPlayer.setDataSource(this.context, uri);
            if (this.surfaceHolder != null && this.surfaceHolder.getSurface() != null && this.surfaceHolder.getSurface().isValid()) {
                this.mediaPlayer.setDisplay(this.surfaceHolder);
            }
            this.mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            reportError(e);
            return;
        }
        setState(STATE_BUFFERING);
        this.listeners.flushEvents();
    }

    public final void setPlayWhenReady(boolean playWhenReady) {
        verifyApplicationThread();
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        boolean wasPlaying = isPlaying();
        this.playWhenReady = playWhenReady;
        if (this.prepared && this.state != STATE_ENDED) {
            if (playWhenReady) {
                this.mediaPlayer.start();
            } else {
                this.mediaPlayer.pause();
            }
        }
        this.listeners.queueEvent(5, (ValueProvider2) listener -> ((PlayerListener) listener).onPlayWhenReadyChanged(1, playWhenReady));
        notifyIsPlaying(wasPlaying);
        this.listeners.flushEvents();
    }

    /** Seeks to positionMs; a seek from the end makes the player ready again. */
    public final void seekTo(long positionMs) {
        verifyApplicationThread();
        if (!this.prepared) {
            return;
        }
        this.mediaPlayer.seekTo((int) Math.max(0L, positionMs));
        this.playbackInfo.positionUs = Bundler.msToUs(Math.max(0L, positionMs));
        if (this.state == STATE_ENDED) {
            boolean wasPlaying = isPlaying();
            setState(STATE_READY);
            if (this.playWhenReady) {
                this.mediaPlayer.start();
            }
            notifyIsPlaying(wasPlaying);
            this.listeners.flushEvents();
        }
    }

    public final void release() {
        verifyApplicationThread();
        this.playbackLoop.released = true;
        this.playbackLoop.dispatcher.removeAll();
        this.playbackThread.quitSafely();
        if (this.surfaceHolder != null) {
            this.surfaceHolder.removeCallback(this);
        }
        this.mediaPlayer.release();
        this.prepared = false;
        this.state = STATE_IDLE;
        this.listeners.flush();
    }

    /** The duration in ms, or C.TIME_UNSET until it is known. */
    public final long getDuration() {
        verifyApplicationThread();
        if (!this.prepared) {
            return -9223372036854775807L;
        }
        return this.mediaPlayer.getDuration();
    }

    /** The playback position in ms; it is also kept in playbackInfo. */
    public final long getCurrentPosition() {
        verifyApplicationThread();
        if (this.prepared) {
            this.playbackInfo.positionUs = Bundler.msToUs(this.mediaPlayer.getCurrentPosition());
        }
        return Bundler.usToMs(this.playbackInfo.positionUs);
    }

    public final long getContentPositionMs(PlaybackInfo info) {
        if (info == this.playbackInfo) {
            getCurrentPosition();
        }
        return Bundler.usToMs(info.positionUs);
    }

    /** Playing means ready with playWhenReady set. */
    public final boolean isPlaying() {
        return this.state == STATE_READY && this.playWhenReady;
    }

    /** The platform player plays no ads. */
    @Override
    public final boolean isPlayingAd() {
        return false;
    }

    public final int playbackState() {
        return this.state;
    }

    /** One media item, without a timeline of windows and periods. */
    @Override
    public final Timeline2 getCurrentTimeline() {
        return Timeline2.EMPTY;
    }

    @Override
    public final int getCurrentPeriodIndex() {
        return 0;
    }

    @Override
    public final int getCurrentWindowIndex() {
        return getCurrentMediaItemIndex();
    }

    public final int getCurrentMediaItemIndex() {
        return 0;
    }

    @Override
    public final int getCurrentAdGroupIndex() {
        return -1;
    }

    @Override
    public final int getCurrentAdIndexInAdGroup() {
        return -1;
    }

    @Override
    public final long getPositionUs() {
        return Bundler.msToUs(getCurrentPosition());
    }

    public final boolean supportsCommand(int command) {
        for (int c : COMMANDS) {
            if (c == command) {
                return true;
            }
        }
        return false;
    }

    /** The track groups; the platform player does not list them (command 30 is not served). */
    public final ConfigList currentTracks() {
        return new ConfigList(Collections.EMPTY_LIST);
    }

    /** The media's metadata as the metadata renderer gathered it. */
    public final MediaInfo buildMediaMetadata() {
        return this.staticMetadata;
    }

    /** The player is used from the thread that built it only. */
    public final void verifyApplicationThread() {
        AppUtils.checkState("Player is accessed on the wrong thread.", Looper.myLooper() == this.applicationLooper);
    }

    /**
     * The playback loop's messages: 2 wakes it, 10 reselects tracks (the platform player selects
     * its own), 14 delivers a PlayerMessage on its looper, 40 hands over the audio session id (the
     * platform player takes it on the application thread).
     */
    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 14: {
                PlayerMessage message = (PlayerMessage) msg.obj;
                if (message.looper == this.playbackThread.getLooper()) {
                    try {
                        message.handler.handleMessage(message.counter, message.payload);
                    } finally {
                        message.markProcessed(true);
                    }
                } else {
                    new Handler(message.looper).post(new TaskRunner(message, 2));
                }
                return true;
            }
            case 2:
            case 10:
            case 40:
                return true;
            default:
                return false;
        }
    }

    private void onAudioSessionId(int id) {
        this.audioSessionId = id;
        this.listeners.sendEvent(-1, (ValueProvider2) listener -> ((PlayerListener) listener).onAudioSessionIdChanged(id));
    }

    private void setState(int state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        this.listeners.queueEvent(4, (ValueProvider2) listener -> ((PlayerListener) listener).onPlaybackStateChanged(state));
    }

    private void notifyIsPlaying(boolean wasPlaying) {
        boolean playing = isPlaying();
        if (playing != wasPlaying) {
            this.listeners.queueEvent(7, (ValueProvider2) listener -> ((PlayerListener) listener).onIsPlayingChanged(playing));
        }
    }

    private void reportError(Exception cause) {
        boolean wasPlaying = isPlaying();
        this.prepared = false;
        setState(STATE_IDLE);
        ErrorEvent error = new ErrorEvent(0, cause, 2000);
        this.listeners.queueEvent(10, (ValueProvider2) listener -> ((PlayerListener) listener).onPlaybackError(error));
        notifyIsPlaying(wasPlaying);
        this.listeners.flushEvents();
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        boolean wasPlaying = isPlaying();
        this.prepared = true;
        this.playbackInfo.durationUs = Bundler.msToUs(mp.getDuration());
        setState(STATE_READY);
        if (this.playWhenReady) {
            mp.start();
        }
        notifyIsPlaying(wasPlaying);
        this.listeners.flushEvents();
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        boolean wasPlaying = isPlaying();
        setState(STATE_ENDED);
        notifyIsPlaying(wasPlaying);
        this.listeners.flushEvents();
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        reportError(new IOException("MediaPlayer error " + what + ", " + extra));
        return true;
    }

    /** Buffering start and end (701, 702) move between buffering and ready. */
    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START || what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            boolean wasPlaying = isPlaying();
            setState(what == MediaPlayer.MEDIA_INFO_BUFFERING_START ? STATE_BUFFERING : STATE_READY);
            notifyIsPlaying(wasPlaying);
            this.listeners.flushEvents();
        }
        return false;
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mp, int percent) {
        PlaybackInfo info = this.playbackInfo;
        info.bufferedUs = info.durationUs * percent / 100;
        info.totalBufferedDurationUs = Math.max(0L, info.bufferedUs - info.positionUs);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        this.mediaPlayer.setDisplay(holder);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        this.mediaPlayer.setDisplay(null);
    }
}
