/*
 * Serves several separate roles in one class, chosen by the constructor. The roles are: watching
 * spatializer state, wrapping extractor tracks so subtitle tracks go through SubtitleTrackOutput,
 * tracking now-playing metadata from config packets, looking up groups from "Config" preferences,
 * writing vehicle properties, releasing a surface, and relaying connection callbacks. The untyped
 * fields primary, secondary and extra, plus the enabled flag, hold whatever the role needs, and
 * each method casts them back to its expected types. An instance must only be used with the
 * methods of its own role. A mismatched type throws ClassCastException, and using a field left
 * null throws NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.Spatializer;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.Surface;

import com.evvelin.xcertplay.CarPlayVideoActivity;
import com.evvelin.xcertplay.network.CarPlayVpnService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class SpatializerController implements AnalyticsListener,
    ExtractorOutput {

    /**
     * Set only by getInstance, which creates it on first call.
     */
    public static SpatializerController instance;

    public Object primary;

    public Object secondary;

    public Object extra;

    /**
     * The meaning depends on the role. It records whether immersive audio is available, whether
     * the group index is built, or whether the last playback state was active. It also records
     * whether monitoring or properties are live, whether releaseSurface also calls the releaser,
     * or whether a non-subtitle track was requested.
     */
    public boolean enabled;

    public SpatializerController(Context ctx, Runnable onChanged, Boolean
        spatializerDisabled) {
        AudioManager am = (ctx == null) ? null : Lists.getAudioManager(ctx);
        // A null spatializerDisabled counts as not disabled. A missing Context or AudioManager
        // leaves every field null and enabled false.
        if (am != null && (spatializerDisabled == null || !spatializerDisabled)) {
            // AudioManager.getSpatializer and getImmersiveAudioLevel are available from API level
            // 32.
            Spatializer sp = am.getSpatializer();
            primary = sp;
            enabled = sp.getImmersiveAudioLevel() !=
                Spatializer.SPATIALIZER_IMMERSIVE_LEVEL_NONE;
            // Looper.myLooper is null on a thread without a Looper, so this constructor must run
            // on a looper thread or requireNonNull throws. The state listener is registered with a
            // HandlerExecutor built on this handler.
            Handler h = new Handler(Objects.requireNonNull(Looper.myLooper()));
            secondary = h;
            Spatializer.OnSpatializerStateChangedListener l = new SpatializerStateListener(onChanged);
            extra = l;
            sp.addOnSpatializerStateChangedListener(new HandlerExecutor(h, 0), l);
        } else {
            primary = null;
            enabled = false;
            secondary = null;
            extra = null;
        }
    }

    /**
     * extra starts as an empty SparseArray that track fills with one SubtitleTrackOutput per
     * subtitle track id.
     */
    public SpatializerController(ExtractorOutput extractorOutput, SubtitleParserFactory listener) {
        primary = extractorOutput;
        secondary = listener;
        extra = new SparseArray<SubtitleTrackOutput>();
    }

    /**
     * extra gets a dispatcher on the main looper, which stopMonitoring posts to. secondary is a
     * BroadcastRelay given this object and a dispatcher on the second looper.
     */
    public SpatializerController(CarPlayVideoActivity activity, Looper loopMain, Looper loopIndependent, BroadcastCallback artworkListener) {
        primary = activity.getApplicationContext();
        extra = new MessageDispatcher2(new Handler(loopMain, null));
        secondary = new BroadcastRelay(this, new MessageDispatcher2(new Handler(loopIndependent, null)), artworkListener);
    }

    public SpatializerController() {}

    public SpatializerController(Object ctx, Object handler) {
        this.primary = ctx;
        this.secondary = handler;
    }

    /**
     * primary becomes the "Config" SharedPreferences, secondary its Editor, and extra the map that
     * findGroup fills. AppContext.context must be set before the first call.
     */
    public static SpatializerController getInstance() {
        SpatializerController instance = SpatializerController.instance;
        if (instance == null) {
            instance = new SpatializerController();
            instance.primary = null;
            instance.secondary = null;
            instance.extra = new HashMap<String, String>();
            instance.enabled = false;
            instance.extra = new HashMap<String, String>();
            SharedPreferences sharedPreferences = AppContext.context.getSharedPreferences("Config", Context.MODE_PRIVATE);
            instance.primary = sharedPreferences;
            instance.secondary = sharedPreferences.edit();
            SpatializerController.instance = instance;
        }
        return instance;
    }

    /**
     * An albumSize2 of 8 gives an Object, two ArrayLists and enabled true. Any other value gives
     * two 16-float arrays and a TimestampMap.
     */
    public SpatializerController(int albumSize2, boolean smallAlbumArt) {
        switch (albumSize2) {
            case 8 :
                primary = new java.lang.Object();
                secondary = new ArrayList();
                extra = new ArrayList();
                enabled = true;
                break;

            default :
                this.primary = new float[16];
                this.secondary = new float[16];
                this.extra = new TimestampMap(4, (byte) 0);
                break;
        }
    }

    /**
     * Resets mat4x4 to identity, then writes a rotation about the y axis. Its cosine and sine are
     * s[10] and s[8] divided by k, their combined length. In android.opengl's column-major layout
     * these are the x and z parts of column 2 of s, so its y part is dropped. Example: s[8] = 3
     * and s[10] = 4 give k = 5, so slots 0 and 10 become 0.8, slot 2 becomes 0.6 and slot 8
     * becomes -0.6. When both are 0, k is 0 and the divisions give NaN.
     */
    public static void setOrientationMatrix(float[] mat4x4, float[] s) {
        Matrix.setIdentityM(mat4x4, 0);
        float k = (float) Math.sqrt(s[10] * s[10] + s[8] * s[8]);
        mat4x4[0] = s[10] / k;
        mat4x4[2] = s[8] / k;
        mat4x4[8] = -s[8] / k;
        mat4x4[10] = s[10] / k;
    }

    // Non-positive codes are not forwarded, except -2 which sends 31 or 32 depending on the session state.
    public static void handleKeyCommand(String command) {
        VehiclePropertyClient.getInstance();
        int code = VehiclePropertyClient.keyCodeFor(command);
        if (code <= 0) {
            if (code == -2) {
                SessionState.getInstance();
                // For -2, an inactive session sends 32 and an active one sends 31.
                if (!SessionState.getInstance().isActive()) {
                    TouchEventQueue.getInstance();
                    TouchEventQueue.sendKeyCode(32);
                    return;
                }
                TouchEventQueue.getInstance();
                TouchEventQueue.sendKeyCode(31);
            }
            return;
        }
        TouchEventQueue.getInstance();
        TouchEventQueue.sendKeyCode(code);
    }

    /**
     * Updates the now-playing state in place. primary keeps the last title, secondary the last
     * artist, enabled the last playback state, and extra the last NowPlayingInfo built from them.
     * Values missing from a packet keep their earlier ones, so state builds up across packets.
     */
    public void handleMetadata(ConfigPacket configPacket) {
        // 0x5001 carries the now-playing attributes
        if (configPacket.messageId == 20481) {
            Object parsed;
            // Each read below is wrapped so that any Throwable becomes a Failure and then null. A
            // payload that fails to parse ends the method with nothing changed.
            try {
                parsed = new ParamBuffer(ParamDecoder.parse(configPacket.getPayload()));
            } catch (Throwable e) {
                parsed = new Failure(e);
            }
            NowPlayingInfo buffer = null;
            ParamBuffer attrdic = (ParamBuffer) (parsed instanceof Failure ? null : parsed);

            if (attrdic == null) {
                return;
            }

            Object v1Result;
            try {
                v1Result = attrdic.getDict(0);
            } catch (Throwable e) {
                v1Result = new Failure(e);
            }
            ParamBuffer v1 = (ParamBuffer) (v1Result instanceof Failure ? null : v1Result);
            if (v1 != null) {
                Object v2;
                try {
                    v2 = v1.getString(1);
                } catch (Throwable e) {
                    v2 = new Failure(e);
                }
                String songName = (String) (v2 instanceof Failure ? null : v2);

                // A blank title clears the stored artist and skips reading a new one.
                if (songName != null) {
                    this.primary = songName;
                    if (StringUtils.isBlank(songName)) {
                        this.secondary = null;
                    }
                }

                if (songName == null || !StringUtils.isBlank(songName)) {
                    try {
                        v2 = v1.getString(12);
                    } catch (Throwable e) {
                        v2 = new Failure(e);
                    }
                    String trackArtist = (String) (v2 instanceof Failure ? null : v2);
                    if (trackArtist != null) {
                        this.secondary = trackArtist;
                    }
                }
            }

            Object stateResult;
            try {
                ParamBuffer stateDict = attrdic.getDict(1);
                if (stateDict != null) {
                    stateResult = stateDict.getInt(0);
                } else {
                    stateResult = null;
                }
            } catch (Throwable e) {
                stateResult = new Failure(e);
            }
            Integer playbackState = (Integer) (stateResult instanceof Failure ? null : stateResult);
            if (playbackState != null) {
                int state = playbackState.intValue();
                // States 1, 3 and 4 set enabled, any other number clears it, and a missing state
                // leaves it unchanged.
                this.enabled = state == 1 || state == 3 || state == 4;
            }

            String title = (String) this.primary;
            String artist = (String) this.secondary;
            String text = null;
            if (title != null) {
                // Example: title " Song " and artist "Band" combine to "Song — Band". A title that
                // is blank after trimming leaves text null.
                String trimmed = StringUtils.trim(title).toString();
                if (trimmed.length() > 0) {
                    if (artist != null) {
                        String trimmedArtist = StringUtils.trim(artist).toString();
                        if (trimmedArtist.length() > 0) {
                            trimmed = StringConcat.concat(trimmed, " \u2014 ", trimmedArtist);
                        }
                    }
                    // Cut to at most 255 encoded bytes without splitting a surrogate pair
                    int length = trimmed.length();
                    // Example: 300 ASCII characters encode to 300 bytes, so length steps down one
                    // character per pass until it reaches 255.
                    while (true) {
                        byte[] bytes = trimmed.substring(0, length).getBytes(java.nio.charset.StandardCharsets.UTF_8);
                        if (bytes.length <= 255) {
                            break;
                        }
                        int last = length - 1;
                        if (last > 0 && Character.isLowSurrogate(trimmed.charAt(last))) {
                            length -= 2;
                            continue;
                        }
                        length = last;
                    }
                    text = trimmed.substring(0, length);
                }
            }

            if (text != null) {
                boolean z2 = this.enabled;
                String s = StringUtils.trim((String) this.primary).toString();
                // With no usable title, buffer stays null, so extra is cleared below if it held
                // anything.
                buffer = new NowPlayingInfo(text, z2, s, null, 8);
            }

            // extra is replaced only when areEqual reports a difference, so an equal value keeps
            // the existing object.
            if (!ComposableFunctions.areEqual(buffer, (NowPlayingInfo) this.extra)) {
                this.extra = buffer;
            }
        }
    }

    // Builds a reverse index of the comma-separated "QTXY_" preference lists on first use.
    public String findGroup(String trackId) {
        // Example: preference QTXY_media = "a,b" maps a and b to media. Pieces are not trimmed, so
        // "a, b" stores " b". When an id appears under several keys, the last entry seen wins, and
        // getAll gives no fixed order.
        HashMap<String, String> targetMap = (HashMap<String, String>) extra;

        // enabled marks the index as built. It is set only after the map is filled, and
        // preferences are not read again while it stays true.
        if (!enabled) {
            targetMap.clear();
            SharedPreferences prefs = (SharedPreferences) primary;
            // With no SharedPreferences stored, the index is built empty and still marked built.
            Map<String, ?> jmiprefmap = prefs != null ? prefs.getAll() : new HashMap<String, String>();
            String ver = null;
            for (Map.Entry<String, ?> layoutjmiprefentry : jmiprefmap.entrySet()) {
                String jmiprefkey = layoutjmiprefentry.getKey();
                if (!jmiprefkey.startsWith("QTXY_") || !(layoutjmiprefentry.getValue() instanceof String)) {
                    continue;
                }
                ver = (String) layoutjmiprefentry.getValue();
                if (ver != null && ver.length() > 0) {
                    String[] activitynames = ver.split(",");

                    for (String activity : activitynames) {
                        targetMap.put(activity, jmiprefkey.replaceFirst("QTXY_", ""));
                    }
                }
            }
            enabled = true;
        }
        return targetMap.get(trackId);
    }

    public void stopMonitoring(){
        // Does nothing unless enabled. The posted runnable carries this object and case 5.
        if (!enabled) return;
        ((MessageDispatcher2) extra).post(new DispatchRunnable2(this, 5));
        this.enabled = false;
    }

    public void resetState() {
        // Runs only while enabled. All property writes finish before enabled, secondary and extra
        // are cleared, and property 557842597 is written 1 and then 0.
        VehiclePropertyClient client = (VehiclePropertyClient) primary;
        if (!enabled) return;
        client.setIntProperty(557842585, 0);
        client.setIntProperty(557842586, 0);
        client.setIntProperty(557842584, 0);
        client.setIntProperty(557842597, 1);
        client.setIntProperty(557842597, 0);
        enabled = false;
        secondary = null;
        extra = null;
    }

    public void releaseSurface(){
        SurfaceReleaser releaser = (SurfaceReleaser) secondary;
        Surface deadsurface = (Surface) this.extra;
        // Fields are cleared before removeSurface runs, so the surface is no longer held even if
        // that call throws. The finally block still hands it to the releaser when enabled was
        // true.
        if (deadsurface != null){
            boolean eventstreamold = enabled;
            this.extra = null;
            this.enabled = false;
            try {
                ((SurfaceSink) primary).removeSurface(deadsurface);
            } finally {
                if (eventstreamold) {
                    releaser.release(deadsurface);
                }
            }
        }
    }

    /**
     * These callbacks pass straight through to primary, which must be an AnalyticsListener.
     */
    @Override
    public void onMessage(String reason) {
        ((AnalyticsListener) primary).onMessage(reason);
    }

    @Override
    public void onAccepted(AirPlayTcpAccepted airPlayVideoStream) {
        ((AnalyticsListener) primary).onAccepted(airPlayVideoStream);
    }

    @Override
    public void onDeviceInfo(AirPlayConnection airPlayConnection, AirPlayDeviceInfo
        airPlayDeviceInfo) {
        ((AnalyticsListener) primary).onDeviceInfo(airPlayConnection, airPlayDeviceInfo);
    }

    @Override
    public void onDisconnected(AirPlayConnection conn) {
        // extra must hold a CarPlayVpnService and secondary a ListenerRelay. The connection is
        // always dropped from the service's list under its lock. The relay's listener hears of it
        // only when no active session is set or enabled is false.
        CarPlayVpnService vpn = (CarPlayVpnService) extra;
        synchronized (vpn.connectionsLock) {
            vpn.connections.remove(conn);
        }
        ListenerRelay ta = (ListenerRelay) secondary;
        if (ta.activeSession != null && (enabled)) {
            return;
        }
        ta.listener.onDisconnected(conn);
    }

    @Override
    public void onStopped(AirPlayConnection conn) {
        // Same suppression rule as onDisconnected, without touching the connection list.
        ListenerRelay relay = (ListenerRelay) secondary;
        if (relay.activeSession != null && (enabled)) {
        } else
            relay.listener.onStopped(conn);
    }

    /**
     * Started and timed events always reach the relay's listener, with no session check.
     */
    @Override
    public void onStarted(AirPlayConnection connection) {
        ((ListenerRelay) secondary).listener.onStarted(connection);
    }

    @Override
    public void onTimedEvent(AirPlayConnection connection, long presentationTimeUs,
        Map peerInfo) {
        ((ListenerRelay) secondary).listener.onTimedEvent(connection, presentationTimeUs, peerInfo);
    }

    @Override
    public void onConnected(AirPlayConnection conn) {
        ((AnalyticsListener) primary).onConnected(conn);
    }

    @Override
    public void onRequest(AirPlayConnection connection, String sessionId, Map info) {
        ((AnalyticsListener) primary).onRequest(connection, sessionId, info);
    }

    @Override
    public void onSessionRemoved(String sessionId) {
        ((AnalyticsListener) primary).onSessionRemoved(sessionId);
    }

    @Override
    public void onUpdated(AirPlayConnection connection){
        ((AnalyticsListener) primary).onUpdated(connection);
    }

    @Override
    public void endTracks() {
        // The delegate is told first. Then, if a non-subtitle track was requested, each cached
        // SubtitleTrackOutput is flagged hasOtherTracks.
        SparseArray<SubtitleTrackOutput> sparseArray = (SparseArray<SubtitleTrackOutput>) extra;
        ExtractorOutput delegate = (ExtractorOutput) primary;
        delegate.endTracks();
        if (enabled) {
            for (int i = 0; i < sparseArray.size(); i++) {
                sparseArray.valueAt(i).hasOtherTracks = true;
            }
        }
    }

    @Override
    public void seekMap(ConstraintsHolder seekPoints) {
        ((ExtractorOutput) primary).seekMap(seekPoints);
    }

    @Override
    public TrackOutput track(int id, int type) {
        SparseArray<SubtitleTrackOutput> sparseArray = (SparseArray<SubtitleTrackOutput>) extra;
        ExtractorOutput extractorOutput = (ExtractorOutput) primary;

        // Any type other than 3 or 5 sets enabled, which endTracks reads. Type 5 neither sets it
        // nor is wrapped.
        if (type != 3 && type != 5)
            enabled = true;

        // Example: track(7, 3) called twice returns the same SubtitleTrackOutput, and the delegate
        // is asked for id 7 only the first time.
        if (type == 3) {
            SubtitleTrackOutput tracker = sparseArray.get(id);
            if (tracker != null) {
                return tracker;
            } else {
                TrackOutput trackOutput = extractorOutput.track(id, type);
                SubtitleTrackOutput tracker2 = new SubtitleTrackOutput(trackOutput, (SubtitleParserFactory) secondary);
                sparseArray.put(id, tracker2);
                return tracker2;
            }
        } else {
            return extractorOutput.track(id, type);
        }
    }
}
