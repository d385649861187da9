package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

/**
 * The phone's media as the car sees it. handle receives the phone's iAP2 control messages: the
 * connection they come from is kept (for keys and Siri) and now-playing updates are published to
 * NowPlayingRegistry, which the cluster's music view shows; route guidance updates go to the
 * outputs' route caches. sendKey forwards a car key to the phone. connection is guarded by this
 * manager's monitor; activeStore and activeTrack (the album artwork recovery in progress) by LOCK.
 */
public final class MediaKeyManager {
    public static final MediaKeyManager INSTANCE = new MediaKeyManager();
    private static final String TAG = "DiPlay-MediaKeys";
    public static final Object LOCK = new Object();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Handler handler;
    public static Connection2 connection;
    public static MediaKeyStore activeStore;
    public static MediaTrack activeTrack;

    private final ParamParser parser = new ParamParser();
    private Integer artworkId;
    private Bitmap artwork;

    static {
        HandlerThread thread = new HandlerThread("diplay-media-keys");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    private MediaKeyManager() {
        this.parser.cached = new MediaItemMetadata();
    }

    /** One iAP2 control message from the phone of conn. */
    public final void handle(Connection2 conn, int messageId, byte[] payload) {
        if (messageId == 20993 || messageId == 20994) {
            // Route guidance records go to the route caches that the car's outputs poll:
            // OutputManager's for the HUD and standalone outputs, ClusterNavigator's for the cluster.
            synchronized (OutputManager.LOCK) {
                OutputManager.cache.parseRecord(payload, messageId);
            }
            synchronized (ClusterNavigator.LOCK) {
                ClusterNavigator.cache.parseRecord(payload, messageId);
            }
            return;
        }
        synchronized (this) {
            if (connection != conn) {
                // Another phone: what it plays starts from nothing.
                connection = conn;
                synchronized (this.parser) {
                    this.parser.cached = new MediaItemMetadata();
                }
                this.artworkId = null;
                this.artwork = null;
            }
        }
        MediaItemMetadata update;
        synchronized (this.parser) {
            update = this.parser.parse(new ConfigPacket(payload, messageId));
        }
        if (update == null) {
            // Not a now-playing update, or nothing changed.
            return;
        }
        Bitmap shownArtwork;
        synchronized (this) {
            // The artwork stays only while the track keeps its artwork id; a new one comes with
            // the artwork transfer.
            if (!ObjectEquality.areEqual(this.artworkId, update.artworkId)) {
                this.artworkId = update.artworkId;
                this.artwork = null;
            }
            shownArtwork = this.artwork;
        }
        Log.i(TAG, "now playing title=" + update.title + " playing=" + update.playing);
        NowPlayingRegistry.update(new NowPlayingState(new NowPlayingState.Info(update.title, update.artist, update.album), shownArtwork));
    }

    /** Sends key (pressed, then released) to the phone; false without a connection or when refused. */
    public final boolean sendKey(int key, String source) {
        Connection2 conn;
        synchronized (this) {
            conn = connection;
        }
        if (conn == null) {
            Log.i(TAG, "key " + key + " from " + source + " dropped: no phone connected");
            return false;
        }
        KeyEventData event = new KeyEventData(0, key);
        boolean sent = conn.dispatchKey(event, false) && conn.dispatchKey(event, true);
        Log.i(TAG, "key " + key + " from " + source + " sent=" + sent);
        return sent;
    }

    /** Called under LOCK when the album artwork recovery of track ended: the recovery slot is free again. */
    public static void onAlbumRecoveryFinished(MediaTrack track) {
        if (activeTrack == track && !track.recoveryPending) {
            activeTrack = null;
            activeStore = null;
        }
    }
}
