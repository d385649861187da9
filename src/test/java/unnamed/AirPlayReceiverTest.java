package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.evvelin.xcertplay.CarPlayHostActivity;
import com.evvelin.xcertplay.DiPlayActivityTest;
import com.evvelin.xcertplay.MapEmbedService;
import com.evvelin.xcertplay.WheelKeyService;
import com.evvelin.xcertplay.network.CarPlayVpnService;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.time.Duration;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowVpnService;

/** The Apple phone's receiver: the projection screen's listeners on 7000/7001 answer a phone's first requests. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AirPlayReceiverTest {
    private CarPlayVpnService service;
    private ActivityController<CarPlayHostActivity> screen;

    /** Opens the projection screen with the real VPN service bound, as the phone finds it: listeners up. */
    private CarPlayHostActivity startReceiver() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("xcertplay_airplay", 0).edit().putString("device_name", "Dash").putString("device_id", "AA:BB").putInt("display_fps", 50).commit();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowVpnService.setPrepareResult(null);
        service = Robolectric.buildService(CarPlayVpnService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CarPlayVpnService.class), service.onBind(new Intent()));
        screen = Robolectric.buildActivity(CarPlayHostActivity.class).setup();
        CarPlayHostActivity activity = screen.get();
        activity.sessionExecutor.submit(() -> { }).get(); // the listeners start on the session thread
        return activity;
    }

    /** Sends one request as the phone and returns the whole reply: head, a blank line, then the body. */
    static byte[] exchange(Socket phone, String head, byte[] body) throws Exception {
        phone.getOutputStream().write((head + "Content-Length: " + body.length + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        phone.getOutputStream().write(body);
        InputStream in = phone.getInputStream();
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        while (true) {
            byte[] data = reply.toByteArray();
            int end = AirPlayConnection.indexOf(data, 0, "\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            if (end >= 0) {
                String text = new String(data, 0, end, StandardCharsets.UTF_8);
                int at = text.indexOf("Content-Length: ");
                int length = Integer.parseInt(text.substring(at + 16).split("\r\n")[0]);
                if (data.length >= end + 4 + length) {
                    return data;
                }
            }
            int b = in.read();
            assertTrue("the receiver closed the connection", b >= 0);
            reply.write(b);
        }
    }

    static byte[] body(byte[] reply) {
        int end = AirPlayConnection.indexOf(reply, 0, "\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        return Arrays.copyOfRange(reply, end + 4, reply.length);
    }

    static Socket phone(int port) throws Exception {
        Socket socket = new Socket(InetAddress.getLoopbackAddress(), port);
        socket.setSoTimeout(20000);
        return socket;
    }

    @After
    public void stopReceiver() throws InterruptedException {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        if (service != null) {
            service.stop();
        }
        AirPlayConnection.signingSeed = null;
        // The next test binds the listeners' ports again.
        DiPlayActivityTest.joinThreads("airplay-accept-7000");
        DiPlayActivityTest.joinThreads("airplay-accept-7001");
    }

    @Test
    public void aPhoneAsksForTheReceiverInfoOnPort7000() throws Exception {
        CarPlayHostActivity activity = startReceiver();
        try (Socket phone = phone(7000)) {
            byte[] reply = exchange(phone, "GET /info RTSP/1.0\r\nCSeq: 1\r\n", new byte[0]);
            String head = new String(reply, 0, reply.length - body(reply).length, StandardCharsets.UTF_8);
            assertTrue(head, head.startsWith("RTSP/1.0 200 OK\r\nCSeq: 1\r\n"));
            assertTrue(head, head.contains("Content-Type: application/x-apple-binary-plist\r\n"));
            Map info = (Map) AirPlayConnection.decodePlist(body(reply));
            assertEquals("Dash", info.get("name"));
            assertEquals("AA:BB", info.get("deviceID"));
            List displays = (List) info.get("displays");
            assertEquals(1, displays.size());
            Map main = (Map) displays.get(0);
            assertEquals((long) activity.getResources().getDisplayMetrics().widthPixels, main.get("width"));
            assertEquals(50L, main.get("maxFPS"));
        }
        // That phone has gone without a session: nothing ended, nothing reconnects.
        DiPlayActivityTest.joinThreads("airplay-control");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(activity.reconnectScheduled);
        assertEquals(activity.getString(com.ralbetia.app.R.string.connecting_to_your_iphone), activity.statusText.getText().toString());
        // The second listener serves the same control protocol, and refuses what it does not know.
        try (Socket phone = phone(7001)) {
            byte[] reply = exchange(phone, "ANNOUNCE rtsp://car/1 RTSP/1.0\r\nCSeq: 2\r\n", new byte[0]);
            assertTrue(new String(reply, StandardCharsets.UTF_8).startsWith("RTSP/1.0 501 Not Implemented\r\nCSeq: 2\r\n"));
        }
    }

    /** The phone's pair-verify M1: returns the receiver's key, then the shared secret, then the M2 key. */
    static byte[][] pairVerifyStart(Socket phone, KeyPair ephemeral, Map[] reply) throws Exception {
        byte[] encoded = ephemeral.getPublic().getEncoded();
        byte[] m1 = concat(new byte[]{6, 1, 1, 3, 32}, Arrays.copyOfRange(encoded, 12, 44));
        reply[0] = EngineEvents.decode(body(exchange(phone, "POST /pair-verify RTSP/1.0\r\nCSeq: 1\r\n", m1)));
        byte[] receiverKey = (byte[]) reply[0].get(3);
        KeyAgreement agreement = KeyAgreement.getInstance("X25519");
        agreement.init(ephemeral.getPrivate());
        agreement.doPhase(KeyFactory.getInstance("X25519").generatePublic(
                new X509EncodedKeySpec(concat(Arrays.copyOf(encoded, 12), receiverKey))), true);
        byte[] shared = agreement.generateSecret();
        return new byte[][]{receiverKey, shared, hkdf(shared, "Pair-Verify-Encrypt-Salt", "Pair-Verify-Encrypt-Info")};
    }

    /** ChaCha20-Poly1305 with a 12-byte nonce of four zero bytes and an 8-byte tail. */
    static byte[] aead(int mode, byte[] key, byte[] tail, byte[] data, byte[] aad) throws Exception {
        Cipher cipher = Cipher.getInstance("ChaCha20-Poly1305");
        cipher.init(mode, new SecretKeySpec(key, "ChaCha20"), new IvParameterSpec(concat(new byte[4], tail)));
        cipher.updateAAD(aad);
        return cipher.doFinal(data);
    }

    static byte[] label(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    static byte[] counter(long n) {
        return java.nio.ByteBuffer.allocate(8).order(java.nio.ByteOrder.LITTLE_ENDIAN).putLong(n).array();
    }

    /** One sealed frame: a two-byte little-endian length (also the associated data), the text and its tag. */
    static byte[] seal(byte[] key, long n, byte[] plain) throws Exception {
        byte[] head = {(byte) plain.length, (byte) (plain.length >>> 8)};
        return concat(head, aead(Cipher.ENCRYPT_MODE, key, counter(n), plain, head));
    }

    static byte[] open(InputStream in, byte[] key, long n) throws Exception {
        java.io.DataInputStream data = new java.io.DataInputStream(in);
        byte[] head = new byte[2];
        data.readFully(head);
        byte[] sealed = new byte[(head[0] & 0xFF) + ((head[1] & 0xFF) << 8) + 16];
        data.readFully(sealed);
        return aead(Cipher.DECRYPT_MODE, key, counter(n), sealed, head);
    }

    // Robolectric's Conscrypt would hand out the X25519 key factory while the JDK holds the private key.
    @ConscryptMode(ConscryptMode.Mode.OFF)
    @Test
    public void pairVerifyProvesTheReceiverButRefusesAnUnknownPhone() throws Exception {
        byte[] seed = new byte[32];
        Arrays.fill(seed, (byte) 7);
        AirPlayConnection.signingSeed = seed;
        KeyPairGenerator edGenerator = KeyPairGenerator.getInstance("Ed25519");
        edGenerator.initialize(255, new SecureRandom() {
            @Override
            public void nextBytes(byte[] bytes) {
                System.arraycopy(seed, 0, bytes, 0, bytes.length);
            }
        });
        PublicKey receiverIdentity = edGenerator.generateKeyPair().getPublic();
        startReceiver();
        KeyPair ephemeral = KeyPairGenerator.getInstance("X25519").generateKeyPair();
        try (Socket phone = phone(7000)) {
            // M2: state 2, the receiver's key and, sealed, its identifier signed with its long-term key.
            Map[] m2 = new Map[1];
            byte[][] keys = pairVerifyStart(phone, ephemeral, m2);
            assertArrayEquals(new byte[]{2}, (byte[]) m2[0].get(6));
            Map sealed = EngineEvents.decode(aead(Cipher.DECRYPT_MODE, keys[2], label("PV-Msg02"), (byte[]) m2[0].get(5), new byte[0]));
            byte[] identifier = (byte[]) sealed.get(1);
            assertEquals("AA:BB", new String(identifier, StandardCharsets.UTF_8));
            Signature verifier = Signature.getInstance("Ed25519");
            verifier.initVerify(receiverIdentity);
            verifier.update(concat(concat(keys[0], identifier), Arrays.copyOfRange(ephemeral.getPublic().getEncoded(), 12, 44)));
            assertTrue(verifier.verify((byte[]) sealed.get(10)));

            // M3 from a phone this receiver never paired with: authentication error, the channel stays plain.
            byte[] proof = aead(Cipher.ENCRYPT_MODE, keys[2], label("PV-Msg03"),
                    concat(new byte[]{1, 5, 'p', 'h', 'o', 'n', 'e', 10, 64}, new byte[64]), new byte[0]);
            byte[] m3 = concat(new byte[]{6, 1, 3, 5, (byte) proof.length}, proof);
            Map m4 = EngineEvents.decode(body(exchange(phone, "POST /pair-verify RTSP/1.0\r\nCSeq: 2\r\n", m3)));
            assertArrayEquals(new byte[]{4}, (byte[]) m4.get(6));
            assertArrayEquals(new byte[]{2}, (byte[]) m4.get(7));
            // Pairing anew is refused too.
            Map setup = EngineEvents.decode(body(exchange(phone, "POST /pair-setup RTSP/1.0\r\nCSeq: 3\r\n", new byte[]{6, 1, 1})));
            assertArrayEquals(new byte[]{2}, (byte[]) setup.get(7));
            byte[] info = exchange(phone, "GET /info RTSP/1.0\r\nCSeq: 4\r\n", new byte[0]);
            assertTrue(new String(info, StandardCharsets.ISO_8859_1).startsWith("RTSP/1.0 200 OK\r\nCSeq: 4\r\n"));
        }
    }

    /** Saves the pairing record of a phone the receiver knows from an earlier pairing; returns its identity. */
    static KeyPair saveKnownPhone() throws Exception {
        KeyPair identity = KeyPairGenerator.getInstance("Ed25519").generateKeyPair();
        byte[] identityKey = Arrays.copyOfRange(identity.getPublic().getEncoded(), 12, 44);
        android.content.SharedPreferences.Editor record = RuntimeEnvironment.getApplication().getSharedPreferences("xcertplay_airplay", 0).edit()
                .putString("lockdown_host_id", "phone").putString("lockdown_system_buid", "buid").putString("lockdown_wifi_mac", "11:22")
                .putString("lockdown_device_public", ByteEncoding.encode(identityKey));
        for (String key : new String[]{"device_cert", "host_private", "host_cert", "root_private", "root_cert"}) {
            record.putString("lockdown_" + key, ByteEncoding.encode(new byte[]{1}));
        }
        record.commit();
        return identity;
    }

    /** Pair-verify as the saved phone; returns the shared secret. */
    private byte[] verifyKnownPhone(Socket phone, KeyPair identity) throws Exception {
        KeyPair ephemeral = KeyPairGenerator.getInstance("X25519").generateKeyPair();
        byte[][] keys = pairVerifyStart(phone, ephemeral, new Map[1]);
        Signature signer = Signature.getInstance("Ed25519");
        signer.initSign(identity.getPrivate());
        signer.update(concat(concat(Arrays.copyOfRange(ephemeral.getPublic().getEncoded(), 12, 44), label("phone")), keys[0]));
        byte[] proof = aead(Cipher.ENCRYPT_MODE, keys[2], label("PV-Msg03"),
                concat(new byte[]{1, 5, 'p', 'h', 'o', 'n', 'e', 10, 64}, signer.sign()), new byte[0]);
        Map m4 = EngineEvents.decode(body(exchange(phone, "POST /pair-verify RTSP/1.0\r\nCSeq: 2\r\n",
                concat(new byte[]{6, 1, 3, 5, (byte) proof.length}, proof))));
        assertArrayEquals(new byte[]{4}, (byte[]) m4.get(6));
        assertFalse(m4.containsKey(7));
        return keys[1];
    }

    /** The phone's n-th request on the sealed control channel (it writes with the control write key), and the reply. */
    static byte[] sealedExchange(Socket phone, byte[] shared, long n, String head, byte[] body) throws Exception {
        phone.getOutputStream().write(seal(hkdf(shared, "Control-Salt", "Control-Write-Encryption-Key"), n,
                concat(label(head + "Content-Length: " + body.length + "\r\n\r\n"), body)));
        byte[] reply = open(phone.getInputStream(), hkdf(shared, "Control-Salt", "Control-Read-Encryption-Key"), n);
        assertTrue(new String(reply, StandardCharsets.ISO_8859_1).startsWith("RTSP/1.0 200 OK\r\n"));
        return reply;
    }

    /** The session SETUP; returns the event port. */
    static int setupSession(Socket phone, byte[] shared) throws Exception {
        byte[] request = AirPlayConnection.encodePlist(MapUtils.linkedMapOf(new EdgeDistance("name", "iPhone"),
                new EdgeDistance("deviceID", "11:22"), new EdgeDistance("macAddress", "11:22"), new EdgeDistance("model", "iPhone15,2")));
        byte[] reply = sealedExchange(phone, shared, 0, "SETUP rtsp://car/1 RTSP/1.0\r\nCSeq: 3\r\n", request);
        return ((Number) ((Map) AirPlayConnection.decodePlist(body(reply))).get("eventPort")).intValue();
    }

    /** The session goes live on the screen's thread once the RECORD is answered. */
    private static void record(Socket phone, byte[] shared, CarPlayHostActivity host) throws Exception {
        sealedExchange(phone, shared, 1, "RECORD rtsp://car/1 RTSP/1.0\r\nCSeq: 4\r\n", new byte[0]);
        for (int i = 0; i < 40 && host.carPlayConnection == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @ConscryptMode(ConscryptMode.Mode.OFF)
    @Test
    public void theWheelsVoiceKeyAndATouchReachThePhoneOfTheSession() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EngineEvents.currentMode = null;
        app.getContentResolver().call(Uri.parse("content://com.ralbetia.app.mode"), "select", "apple", null);
        KeyPair known = saveKnownPhone();
        CarPlayHostActivity host = startReceiver();
        try (Socket phone = phone(7000)) {
            byte[] shared = verifyKnownPhone(phone, known);
            try (Socket events = phone(setupSession(phone, shared))) {
                // The receiver's first command on the event channel lets video play.
                byte[] eventKey = hkdf(shared, "Events-Salt", "Events-Write-Encryption-Key");
                Map message = (Map) AirPlayConnection.decodePlist(body(open(events.getInputStream(), eventKey, 0)));
                assertEquals("setVideoPlaybackAllowed", message.get("type"));
                assertEquals(Boolean.TRUE, ((Map) message.get("params")).get("videoPlaybackAllowed"));
                record(phone, shared, host);

                // The wheel's voice key (327), pressed and released.
                WheelKeyService wheel = Robolectric.buildService(WheelKeyService.class).create().get();
                assertTrue(wheel.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, 327)));
                assertTrue(wheel.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, 327)));
                // The live session has told the phone its appearance; the key's command follows.
                message = (Map) AirPlayConnection.decodePlist(body(open(events.getInputStream(), eventKey, 1)));
                assertEquals("setAppearance", message.get("type"));
                message = (Map) AirPlayConnection.decodePlist(body(open(events.getInputStream(), eventKey, 2)));
                assertEquals("requestSiri", message.get("type"));

                // A touch on the video goes to the phone as well.
                host.rootView.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
                message = (Map) AirPlayConnection.decodePlist(body(open(events.getInputStream(), eventKey, 3)));
                assertEquals("touch", message.get("type"));
            }
        }
    }

    @ConscryptMode(ConscryptMode.Mode.OFF)
    @Test
    public void aTouchHeldOnTheSidePanelTabReachesThePhoneAfterTheLongPressTimeout() throws Exception {
        KeyPair known = saveKnownPhone();
        CarPlayHostActivity host = startReceiver();
        try (Socket phone = phone(7000)) {
            byte[] shared = verifyKnownPhone(phone, known);
            try (Socket events = phone(setupSession(phone, shared))) {
                byte[] eventKey = hkdf(shared, "Events-Salt", "Events-Write-Encryption-Key");
                open(events.getInputStream(), eventKey, 0);
                record(phone, shared, host);
                // The live session has told the phone its appearance.
                open(events.getInputStream(), eventKey, 1);

                // A touch held still on the side panel's tab goes to the phone once it is a long press.
                host.sidePanelTab.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
                Map message = (Map) AirPlayConnection.decodePlist(body(open(events.getInputStream(), eventKey, 2)));
                assertEquals("touch", message.get("type"));
                assertEquals(Boolean.TRUE, ((Map) message.get("params")).get("pressed"));
            }
        }
    }

    @ConscryptMode(ConscryptMode.Mode.OFF)
    @Test
    public void thePhonesMapStreamIsToldToTheSharedMapsClient() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("xcertplay_airplay", 0).edit().putBoolean("launcher_map_sharing", true).commit();
        KeyPair known = saveKnownPhone();
        startReceiver();
        // A launcher on the head unit shares the map in its slot "cluster".
        MapEmbedService maps = Robolectric.buildService(MapEmbedService.class).create().get();
        List<Message> replies = new ArrayList<>();
        Message attach = Message.obtain(null, MapEmbedService.MSG_ATTACH);
        attach.replyTo = new Messenger(new Handler(Looper.getMainLooper(), m -> replies.add(Message.obtain(m))));
        attach.getData().putString("key", "cluster");
        attach.getData().putBinder("hostToken", new Binder());
        new Messenger(maps.onBind(new Intent())).send(attach);
        shadowOf(Looper.getMainLooper()).idle();
        try (Socket phone = phone(7000)) {
            byte[] shared = verifyKnownPhone(phone, known);
            try (Socket events = phone(setupSession(phone, shared))) {
                Map stream = MapUtils.linkedMapOf(new EdgeDistance("type", AirPlayConnection.STREAM_CLUSTER_SCREEN), new EdgeDistance("streamID", 2));
                byte[] streams = AirPlayConnection.encodePlist(MapUtils.linkedMapOf(new EdgeDistance("streams", List.of(stream))));
                sealedExchange(phone, shared, 1, "SETUP rtsp://car/1 RTSP/1.0\r\nCSeq: 4\r\n", streams);
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(DeviceCheck.mapShown);
                assertEquals(MapEmbedService.MSG_STREAM_STATE, replies.get(1).what);
                assertTrue(replies.get(1).getData().getBoolean("streamActive"));

                // The receiver replies to a TEARDOWN before it takes the streams down; the maps client hears it after.
                sealedExchange(phone, shared, 2, "TEARDOWN rtsp://car/1 RTSP/1.0\r\nCSeq: 5\r\n", streams);
                for (int i = 0; i < 200 && replies.size() < 3; i++) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                assertFalse(DeviceCheck.mapShown);
                assertFalse(replies.get(2).getData().getBoolean("streamActive"));
            }
        } finally {
            maps.onDestroy();
        }
    }

    @ConscryptMode(ConscryptMode.Mode.OFF)
    @Test
    public void aClosedSessionsReleaseTasksRunOnceItsMainScreenDecoderHasExited() throws Exception {
        KeyPair known = saveKnownPhone();
        CarPlayHostActivity host = startReceiver();
        try (Socket phone = phone(7000)) {
            byte[] shared = verifyKnownPhone(phone, known);
            try (Socket events = phone(setupSession(phone, shared))) {
                open(events.getInputStream(), hkdf(shared, "Events-Salt", "Events-Write-Encryption-Key"), 0);
                record(phone, shared, host);
                // The phone sets up its main screen; nothing feeds its video to MediaSink yet, so the decoder
                // comes from the entry MediaSink.deliverPacket/deliverRange use.
                Map stream = MapUtils.linkedMapOf(new EdgeDistance("type", AirPlayConnection.STREAM_MAIN_SCREEN));
                sealedExchange(phone, shared, 2, "SETUP rtsp://car/1 RTSP/1.0\r\nCSeq: 5\r\n",
                        AirPlayConnection.encodePlist(MapUtils.linkedMapOf(new EdgeDistance("streams", List.of(stream)))));
                SessionManager manager = host.clusterController;
                VideoDecoder decoder = manager.getOrCreateVideoStream(AirPlayConnection.STREAM_MAIN_SCREEN);

                // The screen closes the session (as onDestroy does): the decoder closes and its thread exits.
                host.closeSession(false, null);
                DiPlayActivityTest.joinThreads("carplay-shutdown");
                ValueHolder released = new ValueHolder();
                manager.awaitVideoRelease(new DispatchTask(released, 3, (ValueProvider3) () -> Boolean.TRUE));
                DiPlayActivityTest.joinThreads("carplay-video");
                assertFalse(manager.idleStreams.contains(decoder));
                assertEquals(Boolean.TRUE, released.value);
            }
        }
    }

    static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /** HKDF-SHA512 as the phone derives it, 32 bytes. */
    static byte[] hkdf(byte[] secret, String salt, String info) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA512");
        mac.init(new SecretKeySpec(salt.getBytes(StandardCharsets.US_ASCII), "HmacSHA512"));
        mac.init(new SecretKeySpec(mac.doFinal(secret), "HmacSHA512"));
        return Arrays.copyOf(mac.doFinal(concat(info.getBytes(StandardCharsets.US_ASCII), new byte[]{1})), 32);
    }
}
