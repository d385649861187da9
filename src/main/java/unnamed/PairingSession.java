/*
 * Keeps one shared session that builds the audio pipeline and answers the two server-side steps of
 * a pair-verify exchange. initialize picks dual or single arbitration from the AUDIO_TRACK_NUM
 * override, then creates the track state, the sink state, the VR sink with their queues, and a
 * playback flow bound to those queues. startQueues flushes each queue and starts a read thread for
 * each component and then the flow, so it must come after initialize. buildPairVerifyM2 answers a
 * client's public key with a signed, encrypted reply, and handlePairVerifyM3 checks the client's
 * signature and derives the control keys. Both parts use the same eight Object fields, so what
 * each field holds depends on which calls came before.
 */
package unnamed;

import android.content.ComponentName;
import android.media.AudioManager;

import com.baidu.carlifevehicle.BaseActivity;
import com.baidu.carlifevehicle.audioplayer.MediaButtonReceiver;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;

public final class PairingSession {

    /**
     * Builds a two-item Tlv8 reply and encodes it with EngineEvents.encode: the given code as one
     * byte paired with 6, and the byte 2 paired with 7. Only the low 8 bits of the code survive
     * the cast, so 260 becomes 4. The handlers return it on failure with code 2 or 4.
     */
    public static byte[] errorTlv(int stateCode) {
        return EngineEvents.encode(ListUtils.listOf(new Tlv8Item[]{new Tlv8Item(new byte[]{(byte) stateCode}, 6), new Tlv8Item(new byte[]{2}, 7)}));
    }

    public static PairingSession instance;
    public Object keyExchange, ephemeralKey, pairingStore, clientKey, sessionKeys, clientId, sharedSecret, encryptionKey;


    /**
     * Creates the instance on the first call and returns the same one after that.
     */
    public static PairingSession getInstance() {
        PairingSession pairingSession = instance;
        if (pairingSession == null) {
            pairingSession = new PairingSession();
            instance = pairingSession;
        }
        return pairingSession;
    }

    public void initialize() {
        // isDual stays true only when AUDIO_TRACK_NUM is exactly 2; values such as 1 or 3 select
        // the single-track path.
        boolean isDual = true;
        // Three new queues: encryptionKey feeds the track state, sessionKeys feeds the sink state
        // and clientId feeds the VR sink. The playback flow is later bound to the same three.
        this.encryptionKey = new AudioOutput();
        this.sessionKeys = new AudioOutput();
        this.clientId = new AudioOutput();
        // These getClass() calls only check that the singletons are not null.
        AudioPlatform.getInstance().getClass();
        OverrideStore.getInstance().getClass();
        int audioTrackNum = OverrideStore.getInstance().getValue("AUDIO_TRACK_NUM");
        AppLog.debug(AudioPlatform.TAG, "Get audio track number = " + audioTrackNum);
        AppLog.info("SndAudit", "[SND] 音轨数量=" + audioTrackNum + " ⇒ isDual=" + (audioTrackNum == 2) + "（仲裁=" + (audioTrackNum == 2 ? "ArbitrationModuleDual" : "ArbitrationModuleSingel") + "） 注意：只在 VehiclePCMPlayer.initial() 读一次，而 initial() 在**连接建立成功**时调用 ⇒ 本项**重新连接即生效**（与 TTS 通道不同：那个卡在 AudioTrackManager 单例里，须重启 App）");
        if (audioTrackNum != 2) {
            isDual = false;
        }
        AudioPlatform.getInstance().getClass();
        Object arbitration;
        // Dual path: the module starts with music, TTS and VR all inactive, and then gets a track
        // manager chosen by the TTS stream.
        if (isDual) {
            ArbitrationModuleDual dualModule = new ArbitrationModuleDual();
            arbitration = dualModule;
            dualModule.musicActive = false;
            dualModule.ttsActive = false;
            dualModule.vrActive = false;
            AudioPlatform.getInstance().getClass();
            int ttsStream = AudioPlatform.getTtsStream();
            AudioTrackManager trackManager;
            // Stream 3 selects the music track manager and any other stream selects the stream
            // manager. Each is created once, stored in its static instance and reused by later
            // calls.
            if (ttsStream == 3) {
                trackManager = MusicAudioTrackManager.instance;
                if (trackManager == null) {
                    MusicAudioTrackManager musicManager = new MusicAudioTrackManager();
                    trackManager = musicManager;
                    musicManager.startTime = 0L;
                    musicManager.frameCount = 0;
                    musicManager.lastWriteTime = 0L;
                    musicManager.writeCount = 0;
                    musicManager.currentTrack = null;
                    musicManager.ttsPlaying = false;
                    musicManager.ttsLock = new Object();
                    musicManager.vrPlaying = false;
                    musicManager.vrLock = new Object();
                    // Callback 0 serves TTS and callback 1 serves VR. The init task is submitted
                    // before the instance is published.
                    musicManager.ttsCallback = new TrackCallback(trackManager, 0);
                    musicManager.vrCallback = new TrackCallback(trackManager, 1);
                    musicManager.focusListener = new FocusChangeListener(0);
                    musicManager.audioManager = (AudioManager) BaseActivity.appContext.getSystemService("audio");
                    musicManager.handler = WorkerHandlers.create();
                    String name = MediaButtonReceiver.class.getName();
                    musicManager.mediaButtonComponent = new ComponentName("com.ralbetia.app", name);
                    Tasks.execute(new TrackInitTask(trackManager, 0));
                    MusicAudioTrackManager.instance = musicManager;
                }
            } else {
                trackManager = StreamAudioTrackManager.instance;
                if (trackManager == null) {
                    StreamAudioTrackManager streamManager = new StreamAudioTrackManager();
                    trackManager = streamManager;
                    streamManager.startTime = 0L;
                    streamManager.frameCount = 0;
                    streamManager.lastWriteTime = 0L;
                    streamManager.writeCount = 0;
                    streamManager.currentTrack = null;
                    streamManager.ttsStartTime = 0L;
                    streamManager.ttsLastWriteTime = 0L;
                    streamManager.ttsWriteCount = 0;
                    streamManager.vrStartTime = 0L;
                    streamManager.vrLastWriteTime = 0L;
                    streamManager.vrWriteCount = 0;
                    streamManager.underrunCount = 0;
                    streamManager.ttsPlaying = false;
                    streamManager.ttsLock = new Object();
                    streamManager.vrPlaying = false;
                    streamManager.vrLock = new Object();
                    streamManager.released = false;
                    streamManager.ttsCallback = new StreamTrackCallback(streamManager, 0);
                    streamManager.vrCallback = new StreamTrackCallback(streamManager, 1);
                    streamManager.focusListener = new FocusChangeListener(1);
                    streamManager.audioManager = (AudioManager) BaseActivity.appContext.getSystemService("audio");
                    streamManager.handler = WorkerHandlers.create();
                    String name = MediaButtonReceiver.class.getName();
                    streamManager.mediaButtonComponent = new ComponentName("com.ralbetia.app", name);
                    AudioPlatform.getInstance().getClass();
                    // The TTS stream is read when the manager is created, so later changes do not
                    // reach an existing instance.
                    streamManager.ttsStream = AudioPlatform.getTtsStream();
                    Tasks.execute(new TrackInitTask(trackManager, 1));
                    StreamAudioTrackManager.instance = streamManager;
                }
            }
            AppLog.info("SndAudit", StringBuilders.of(ttsStream, "[SND] getAudioTrackManager: ttsStream=", "(STREAM_MUSIC=3) ⇒ 选用 ").append(trackManager.getClass().getSimpleName()).toString());
            dualModule.trackManager = trackManager;
            dualModule.lock = new Object();
            dualModule.ttsLock = new Object();
            dualModule.handler = WorkerHandlers.create();
        } else {
            // Single path: mode 4 and inactive. Its manager registers the media button receiver
            // with AudioManager only when it is first created.
            ArbitrationModuleSingel singleModule = new ArbitrationModuleSingel();
            singleModule.mode = 4;
            singleModule.active = false;
            SingleAudioTrackManager singleManager = SingleAudioTrackManager.instance;
            if (singleManager == null) {
                singleManager = new SingleAudioTrackManager();
                singleManager.callback = new TrackCallback(singleManager, 2);
                AudioManager manager = singleManager.audioManager = (AudioManager) BaseActivity.appContext.getSystemService("audio");
                singleManager.handler = WorkerHandlers.create();
                String name = MediaButtonReceiver.class.getName();
                manager.registerMediaButtonEventReceiver(new ComponentName("com.ralbetia.app", name));
                SingleAudioTrackManager.instance = singleManager;
            }
            singleModule.trackManager = singleManager;
            singleModule.lock = new Object();
            singleModule.ttsLock = new Object();
            singleModule.handler = WorkerHandlers.create();
            arbitration = singleModule;
        }
        // sharedSecret holds the arbitration module; the track state and the playback flow both
        // read it back as an ArbitrationModule.
        this.sharedSecret = arbitration;
        // The sink state and the VR sink each get a frame buffer and their own queue.
        AudioSinkState sinkState = new AudioSinkState();
        new AudioParams();
        sinkState.audioSource = new FrameBuffer();
        this.keyExchange = sinkState;
        sinkState.codecConfig = (AudioOutput) this.sessionKeys;
        VrSink trackSink = new VrSink();
        new AudioParams();
        trackSink.frames = new FrameBuffer();
        this.pairingStore = trackSink;
        trackSink.output = (AudioOutput) this.clientId;
        ArbitrationModule arbitrationModule = (ArbitrationModule) this.sharedSecret;
        // The track state gets the arbitration module, a frame buffer and the encryptionKey queue
        // as its decoder.
        AudioTrackState trackState = new AudioTrackState();
        new AudioParams();
        trackState.arbitration = arbitrationModule;
        trackState.format = new FrameBuffer();
        this.ephemeralKey = trackState;
        trackState.decoder = (AudioOutput) this.encryptionKey;
        // The music channel's commands (init, pause, resume, stop) drive a player of the music
        // queue's own track; the queue is also the player's track lock (see ArbitrationModule.play).
        AudioPlayer musicPlayer = new AudioPlayer();
        musicPlayer.trackLock = trackState.decoder;
        musicPlayer.stateLock = new Object();
        musicPlayer.output = trackState.decoder;
        musicPlayer.dispatcher = SessionState.getInstance();
        // The track queue gets the system AudioManager and the focus listener of the arbitration's
        // track manager, so both use that same listener.
        trackState.decoder.audioManager = (AudioManager) BaseActivity.appContext.getSystemService("audio");
        trackState.decoder.focusListener = arbitrationModule.trackManager.focusListener;
        // Media frames for the track state are handled by the music player.
        trackState.mediaFrame = new MediaFrameHandler(musicPlayer);
        AudioPlatform platform = AudioPlatform.getInstance();
        ArbitrationModule flowArbitration = (ArbitrationModule) this.sharedSecret;
        platform.getClass();
        PlaybackFlow playbackFlow;
        // The dual flow only receives the arbitration module; the single flow also starts with
        // both media and TTS playback enabled.
        if (isDual) {
            DualPlaybackFlow dualFlow = new DualPlaybackFlow();
            playbackFlow = dualFlow;
            dualFlow.arbitration = flowArbitration;
        } else {
            SinglePlaybackFlow singleFlow = new SinglePlaybackFlow();
            playbackFlow = singleFlow;
            singleFlow.playMedia = true;
            singleFlow.playTts = true;
            singleFlow.arbitration = flowArbitration;
        }
        this.clientKey = playbackFlow;
        // The flow is bound to the same queues as the components, in the order track, sink, VR
        // sink.
        playbackFlow.setTrackStateQueue((AudioOutput) this.encryptionKey);
        ((PlaybackFlow) this.clientKey).setSinkStateQueue((AudioOutput) this.sessionKeys);
        ((PlaybackFlow) this.clientKey).setTrackSinkQueue((AudioOutput) this.clientId);
        AppLog.info("SndAudit", "[SND] PCMPlayer.initial: isDual=" + isDual + " 仲裁=" + ((ArbitrationModule) this.sharedSecret).getClass().getSimpleName() + " 播放流程=" + ((PlaybackFlow) this.clientKey).getClass().getSimpleName());
    }

    /**
     * Answers the client's first message, which carries its public key under 3. It makes a fresh
     * key pair and agrees a shared secret with the client's key. From that secret and two fixed
     * strings it derives encryptionKey. It signs its own public key, its identifier and the
     * client's key with signingKey. It encrypts the identifier and signature with the PV-Msg02
     * nonce, then replies with state 2, its public key under 3 and the ciphertext under 5.
     * keyExchange must hold a KeyExchange.
     */
    public byte[] buildPairVerifyM2(HashMap hashMap) throws IOException {
        byte[] clientPublicKey = (byte[]) hashMap.get(3);

        KeyExchange exchange = (KeyExchange) this.keyExchange;
        // A missing client key returns error code 2 before any session field is changed.
        if (clientPublicKey == null) {
            return errorTlv(2);
        }

        CipherRegistry cipherRegistry = CipherRegistry.INSTANCE;
        EphemeralKeyPair keyPair = CipherRegistry.generateKeyPair();
        // ephemeralKey, clientKey, sharedSecret and encryptionKey are kept for handlePairVerifyM3,
        // which fails unless all four are set.
        ephemeralKey = keyPair.publicKey;

        clientKey = clientPublicKey;
        sharedSecret = CipherRegistry.agree(keyPair.privateKey, clientPublicKey);

        Charset charset = Charsets.UTF_8;
        byte[] bytes = "Pair-Verify-Encrypt-Salt".getBytes(charset);
        bytes.getClass();
        byte[] bytes2 = "Pair-Verify-Encrypt-Info".getBytes(charset);
        bytes2.getClass();
        encryptionKey = CipherRegistry.deriveKey((byte[]) sharedSecret, bytes, bytes2);

        byte[] identifier = exchange.identifier.getBytes(Charsets.UTF_8);
        identifier.getClass();
        byte[] publicKey = (byte[]) ephemeralKey;
        // The signed bytes are in the order own public key, identifier, client key.
        byte[] signature = CipherRegistry.sign(exchange.signingKey, ByteArrays.concat(publicKey, identifier, clientPublicKey));

        // The identifier goes under 1 and the signature under 10, the same entries
        // handlePairVerifyM3 reads from the client's message.
        byte[] subTlv = EngineEvents.encode(ListUtils.listOf(new Tlv8Item[]{new Tlv8Item(identifier, 1), new Tlv8Item(signature, 10)}));
        byte[] nonce = CipherRegistry.nonce("PV-Msg02");
        return EngineEvents.encode(ListUtils.listOf(new Tlv8Item[]{new Tlv8Item(new byte[]{2}, 6), new Tlv8Item(publicKey, 3), new Tlv8Item(cipherRegistry.encrypt((byte[]) encryptionKey, nonce, subTlv, new byte[0]), 5)}));
    }

    /**
     * Verifies the client's encrypted proof under 5. Error 4 is returned for a missing session
     * value or ciphertext, missing identifier or signature, an unknown identifier or a failed
     * signature check. On success it derives separate write and read keys from the shared secret.
     * It saves them in sessionKeys, stores the identifier string in clientId and replies with
     * state 4 only.
     */
    public byte[] handlePairVerifyM3(HashMap hashMap) {
        byte[] encryptedData = (byte[]) hashMap.get(5);
        byte[] key = (byte[]) encryptionKey;
        byte[] shared = (byte[]) sharedSecret;
        byte[] publicKey = (byte[]) ephemeralKey;
        byte[] clientPublicKey = (byte[]) clientKey;
        if (key != null && shared != null && publicKey != null && clientPublicKey != null && encryptedData != null) {
            // Uses the PV-Msg03 nonce and the same empty last argument as the encrypt call in
            // buildPairVerifyM2.
            byte[] decrypted = CipherRegistry.INSTANCE.decrypt(key, CipherRegistry.nonce("PV-Msg03"), encryptedData, new byte[0]);
            HashMap items = EngineEvents.decode(decrypted);
            byte[] identifier = (byte[]) items.get(1);
            byte[] signature = (byte[]) items.get(10);
            if (identifier != null && signature != null) {
                // pairingStore must hold a TaggedHolder whose state maps identifier strings to
                // stored public keys.
                TaggedHolder store = (TaggedHolder) pairingStore;
                String str = new String(identifier, Charsets.UTF_8);
                byte[] storedKey = (byte[]) ((HashMap) store.state).get(str);
                // The verify call is given a copy of the stored key rather than the array held in
                // the map.
                byte[] copyOf = storedKey != null ? Arrays.copyOf(storedKey, storedKey.length) : null;
                if (copyOf == null) {
                    return errorTlv(4);
                }
                // The client's signature covers its own key, its identifier and then our public
                // key, the reverse of the order signed in buildPairVerifyM2.
                if (!CipherRegistry.verify(copyOf, ByteArrays.concat(clientPublicKey, identifier, publicKey), signature)) {
                    return errorTlv(4);
                }
                Charset charset = Charsets.UTF_8;
                byte[] bytes = "Control-Salt".getBytes(charset);
                bytes.getClass();
                byte[] bytes2 = "Control-Write-Encryption-Key".getBytes(charset);
                bytes2.getClass();
                // Both keys use Control-Salt and differ only in their info string.
                byte[] writeKey = CipherRegistry.deriveKey(shared, bytes, bytes2);
                byte[] bytes3 = "Control-Salt".getBytes(charset);
                bytes3.getClass();
                byte[] bytes4 = "Control-Read-Encryption-Key".getBytes(charset);
                bytes4.getClass();
                sessionKeys = new ControlKeys(writeKey, CipherRegistry.deriveKey(shared, bytes3, bytes4));
                clientId = new String(identifier, Charsets.UTF_8);
                return EngineEvents.encode(ListUtils.singletonList(new Tlv8Item(new byte[]{4}, 6)));
            }
            return errorTlv(4);
        }
        return errorTlv(4);
    }

    /**
     * Starts the pipeline that initialize built, so it must run after initialize. For the track
     * state, the sink state and the VR sink, in that order, it creates a read thread with argument
     * 4, 5 or 7. It flushes that component's queue and starts the thread, and finally starts the
     * playback flow.
     */
    public void startQueues() {
        AudioTrackState trackState = (AudioTrackState) this.ephemeralKey;
        trackState.getClass();
        trackState.codecConfig = new CarlifeReadThread(trackState, 4);
        AudioOutput trackQueue = trackState.decoder;
        // A missing queue is only logged; the thread is still started.
        if (trackQueue != null) {
            trackQueue.flush();
        } else {
            AppLog.debug(AudioTrackState.TAG, "mQueue has not been initialized!");
        }
        trackState.codecConfig.start();
        AudioSinkState sinkState = (AudioSinkState) this.keyExchange;
        sinkState.getClass();
        sinkState.buffer = new CarlifeReadThread(sinkState, 5);
        AudioOutput sinkQueue = sinkState.codecConfig;
        if (sinkQueue != null) {
            sinkQueue.flush();
        } else {
            AppLog.debug(AudioSinkState.TAG, "mQueue has not been initialized!");
        }
        sinkState.buffer.start();
        VrSink trackSink = (VrSink) this.pairingStore;
        trackSink.getClass();
        trackSink.thread = new CarlifeReadThread(trackSink, 7);
        AudioOutput sinkTrackQueue = trackSink.output;
        if (sinkTrackQueue != null) {
            sinkTrackQueue.flush();
        } else {
            AppLog.debug(VrSink.TAG, "mQueue has not been initialized!");
        }
        trackSink.thread.start();
        ((PlaybackFlow) this.clientKey).start();
    }

}
