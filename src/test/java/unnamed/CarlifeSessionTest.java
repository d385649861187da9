package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadsetClient;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.os.Message;

import com.baidu.carlife.protobuf.CarlifeBTHfpConnectionProto.CarlifeBTHfpConnection;
import com.baidu.carlife.protobuf.CarlifeFeatureConfigListProto.CarlifeFeatureConfigList;
import com.baidu.carlife.protobuf.CarlifeMusicInitProto.CarlifeMusicInit;
import com.baidu.carlife.protobuf.CarlifeThemeChangeProto.CarlifeThemeChange;
import com.baidu.carlifevehicle.CarlifeActivity;
import com.baidu.carlifevehicle.CarlifeTestSupport;
import com.baidu.carlifevehicle.bluetooth.HfpClientService;
import com.baidu.carlifevehicle.service.RecordService;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaCodec;

/** The Android side's session with the phone: the test plays the phone on the six loopback channel ports. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarlifeSessionTest {
    private Application app;
    private ActivityController<CarlifeActivity> controller;
    private final List<ServerSocket> listeners = new ArrayList<>();
    /** The phone's ends, in ConnectManager.CHANNELS order: Cmd, Video, Media, TTS, VR, Touch. */
    private final List<Socket> phone = new ArrayList<>();

    @Before
    public void setUp() {
        app = CarlifeTestSupport.resetSharedState();
        ConnectManager.disconnect();
        ConnectManager.linkType = 0;
        DayNightController.instance = null;
        CarlifeTestSupport.resetScreens();
        CarlifeTestSupport.bindConnectService(app);
        // The service's own first attempt finds no phone yet and gives up.
        waitFor(() -> ConnectManager.getInstance().state == 0);
    }

    @After
    public void tearDown() throws IOException {
        if (controller != null) {
            controller.destroy();
        }
        ConnectClient.getInstance().disconnect(false);
        AoaConnectManager.getInstance().stopThreads();
        for (Socket socket : phone) {
            socket.close();
        }
        for (ServerSocket listener : listeners) {
            listener.close();
        }
    }

    /** The phone listens on each channel's port; the screen starts and opens the channels; the phone accepts them. */
    private CarlifeActivity startSession() throws IOException {
        listen();
        controller = Robolectric.buildActivity(CarlifeActivity.class).setup();
        return acceptSession();
    }

    /** A session whose video view has its surface; the decoder's input frames go to decoded. */
    private OutputStream startVideo(List<byte[]> decoded) throws IOException {
        ShadowMediaCodec.addDecoder("video/avc", new ShadowMediaCodec.CodecConfig(65536, 65536, (in, out) -> {
            byte[] frame = new byte[in.remaining()];
            in.get(frame);
            decoded.add(frame);
        }));
        CarlifeActivity.applyRenderMode(2);
        CarlifeActivity activity = startSession();
        // The system hands the video view its surface.
        activity.renderView.onSurfaceTextureAvailable(new SurfaceTexture(0), 1280, 720);
        waitFor(() -> SessionStats.getInstance().decoder != null && !SessionStats.getInstance().initializing);
        return phone.get(1).getOutputStream();
    }

    /** The phone listens on each channel's port. */
    private void listen() throws IOException {
        for (int port : ConnectManager.PORTS) {
            ServerSocket listener = new ServerSocket();
            listener.setReuseAddress(true);
            listener.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
            listener.setSoTimeout(5000);
            listeners.add(listener);
        }
    }

    /** The phone accepts the six channels; the session is up. */
    private CarlifeActivity acceptSession() throws IOException {
        for (ServerSocket listener : listeners) {
            Socket socket = listener.accept();
            socket.setSoTimeout(5000);
            phone.add(socket);
        }
        waitFor(() -> ConnectManager.getInstance().state == 6);
        // The last handshake posted 1004 before the state became 6.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Runs the main looper until the channel threads have done their part (bounded). */
    private static void waitFor(BooleanSupplier done) {
        long deadline = System.nanoTime() + 5_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.nanoTime() < deadline);
            Thread.yield();
        }
    }

    /** Reads one message off a phone end: the 8-byte header, then the body. */
    private static ProtocolMessage read(Socket socket) throws IOException {
        DataInputStream in = new DataInputStream(socket.getInputStream());
        byte[] header = new byte[ProtocolMessage.HEADER_LENGTH];
        in.readFully(header);
        ProtocolMessage message = new ProtocolMessage(false);
        message.parseHeader(header);
        message.data = new byte[message.length];
        in.readFully(message.data);
        return message;
    }

    @Test
    public void whenThePhoneAnswersOnAllSixChannelsTheSessionIsUpAndTheTouchScreenShows() throws IOException {
        CarlifeActivity activity = startSession();
        ConnectManager manager = ConnectManager.getInstance();
        assertEquals(6, manager.state);
        assertEquals("Cmd", manager.cmdSocket.name);
        assertEquals("Touch", manager.touchSocket.name);
        assertSame(TouchFragment.getInstance(), activity.formatHolder.current);
    }

    @Test
    public void aMessageThePhoneSendsOnTheCommandChannelReachesTheMessageCentre() throws IOException {
        startSession();
        List<ProtocolMessage> received = new ArrayList<>();
        MessageBase listener = new MessageBase() {
            @Override
            public void dispatchAll() {
                sendCode(65617);
            }

            @Override
            public void handleMessage(Message msg) {
                received.add((ProtocolMessage) msg.obj);
            }
        };
        ErrorReporter.register(listener);
        try {
            OutputStream out = phone.get(0).getOutputStream();
            out.write(new byte[]{0, 3, 0, 0, 0, 1, 0, 0x51, 7, 8, 9});
            out.flush();
            waitFor(() -> !received.isEmpty());
        } finally {
            ErrorReporter.unregister(listener);
        }
        ProtocolMessage message = received.get(0);
        assertEquals(65617, message.messageId);
        assertArrayEquals(new byte[]{7, 8, 9}, message.data);
    }

    @Test
    public void theCarsDayNightSignalGoesToThePhoneOnlyOnceTheProtocolVersionsMatch() throws IOException {
        app.getSharedPreferences("Carlife", Context.MODE_PRIVATE).edit().putInt("theme_judge_mode", 1).commit();
        startSession();
        Intent night = new Intent("AUTONAVI_STANDARD_BROADCAST_SEND").putExtra("dayNight", 1);
        Intent day = new Intent("AUTONAVI_STANDARD_BROADCAST_SEND").putExtra("dayNight", 0);
        // Before the versions match the proxy drops it.
        app.sendBroadcast(night);
        shadowOf(Looper.getMainLooper()).idle();
        // The code holds no version negotiation; the test stands for its outcome.
        ConnectManager.getInstance().protocolVersionMatch = true;
        app.sendBroadcast(day);
        shadowOf(Looper.getMainLooper()).idle();
        ProtocolMessage first = read(phone.get(0));
        assertEquals(98424, first.messageId);
        assertEquals(0, CarlifeThemeChange.parseFrom(first.data).getThemeModes());
    }

    @Test
    public void theCarsHfpConnectionToThePhoneGoesToThePhone() throws IOException {
        Intent hfp = new Intent("com.baidu.carlifevehicle.bluetoothHfpClient").setPackage(app.getPackageName());
        HfpClientService service = Robolectric.buildService(HfpClientService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(hfp, new ComponentName(app, HfpClientService.class), service.onBind(hfp));
        startSession();
        ConnectManager.getInstance().protocolVersionMatch = true;
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:FF");
        app.sendBroadcast(new Intent(BluetoothHeadsetClient.ACTION_CONNECTION_STATE_CHANGED)
                .putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        shadowOf(Looper.getMainLooper()).idle();
        ProtocolMessage sent = read(phone.get(0));
        assertEquals(98370, sent.messageId);
        CarlifeBTHfpConnection connection = CarlifeBTHfpConnection.parseFrom(sent.data);
        assertEquals(2, connection.getState());
        assertEquals("AA:BB:CC:DD:EE:FF", connection.getAddress());
    }

    @Test
    public void thePhonesFeatureConfigRequestIsAnsweredWithTheCapabilityList() throws IOException {
        startSession();
        ConnectManager.getInstance().protocolVersionMatch = true;
        Socket cmd = phone.get(0);
        cmd.getOutputStream().write(new byte[]{0, 0, 0, 0, 0, 1, 0, 0x51});
        cmd.getOutputStream().flush();
        waitFor(() -> {
            try {
                return cmd.getInputStream().available() > 0;
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        ProtocolMessage answer = read(cmd);
        assertEquals(98386, answer.messageId);
        CarlifeFeatureConfigList list = CarlifeFeatureConfigList.parseFrom(answer.data);
        assertEquals(11, list.getCnt());
        assertEquals("VOICE_WAKEUP", list.getFeatureConfig(0).getKey());
    }

    @Test
    public void oneSecondAfterTheSessionIsUpTheThemeGoesToThePhone() throws IOException {
        startSession();
        ConnectManager.getInstance().protocolVersionMatch = true;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ProtocolMessage theme = read(phone.get(0));
        assertEquals(98424, theme.messageId);
    }

    @Test
    public void aPromptThePhoneSendsOnTheTtsChannelIsPlayed() throws IOException {
        // The playback thread writes the track.
        List<byte[]> played = new CopyOnWriteArrayList<>();
        ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, data, format) -> played.add(data);
        ShadowAudioTrack.addAudioDataListener(listener);
        try {
            startSession();
            byte[] init = CarlifeMusicInit.newBuilder().setSampleRate(16000).setChannelConfig(1).setSampleFormat(16).build().toByteArray();
            OutputStream out = phone.get(3).getOutputStream();
            // 12-byte frames: length, timestamp, type (8 the prompt's format, 9 its PCM).
            out.write(ByteBuffer.allocate(12).putInt(init.length).putInt(0).putInt(8).array());
            out.write(init);
            out.write(ByteBuffer.allocate(12).putInt(4).putInt(0).putInt(9).array());
            out.write(new byte[]{1, 2, 3, 4});
            out.flush();
            waitFor(() -> !played.isEmpty());
        } finally {
            ShadowAudioTrack.removeAudioDataListener(listener);
        }
        assertArrayEquals(new byte[]{1, 2, 3, 4}, played.get(0));
    }

    @Test
    public void aPhoneThatAnnouncesItselfAgainOverWifiIsConnectedTheSecondTime() throws Exception {
        List<Integer> failures = new CopyOnWriteArrayList<>();
        MessageBase listener = new MessageBase() {
            @Override
            public void dispatchAll() {
                sendCode(1007);
            }

            @Override
            public void handleMessage(Message msg) {
                failures.add(msg.what);
            }
        };
        ErrorReporter.register(listener);
        // A discovery thread left by an earlier screen would take the first announcement.
        ConnectSocket.getInstance().stopWifiConnectThread();
        try (DatagramSocket announcer = new DatagramSocket()) {
            controller = Robolectric.buildActivity(CarlifeActivity.class).setup();
            // The screen's own attempt finds no phone.
            waitFor(() -> ConnectManager.getInstance().state == 0 && !ConnectClient.getInstance().available);
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            failures.clear();
            DatagramPacket hello = new DatagramPacket(new byte[]{1}, 1, InetAddress.getLoopbackAddress(), 7999);
            // The phone announces itself before it listens: that attempt fails.
            announcer.send(hello);
            waitFor(() -> failures.size() == 1);
            listen();
            announcer.send(hello);
            acceptSession();
        } finally {
            ErrorReporter.unregister(listener);
            ConnectSocket.getInstance().stopWifiConnectThread();
        }
        assertEquals(5, ConnectManager.linkType);
        assertTrue(ConnectClient.getInstance().connected);
    }

    @Test
    public void framesThePhoneSendsOnTheVideoChannelReachTheDecodersInput() throws IOException {
        List<byte[]> decoded = new CopyOnWriteArrayList<>();
        try {
            OutputStream out = startVideo(decoded);
            out.write(ByteBuffer.allocate(12).putInt(5).array());
            out.write(new byte[]{0, 0, 0, 1, 0x67});
            out.write(ByteBuffer.allocate(12).putInt(3).array());
            out.write(new byte[]{0, 0, 1});
            out.flush();
            waitFor(() -> decoded.size() == 2);
        } finally {
            ShadowMediaCodec.clearCodecs();
        }
        assertArrayEquals(new byte[]{0, 0, 0, 1, 0x67}, decoded.get(0));
        assertArrayEquals(new byte[]{0, 0, 1}, decoded.get(1));
    }

    @Test
    public void aFrameLargerThanTheDecodersInputBufferIsDroppedAndTheNextFrameStillReachesIt() throws IOException {
        List<byte[]> decoded = new CopyOnWriteArrayList<>();
        try {
            OutputStream out = startVideo(decoded);
            out.write(ByteBuffer.allocate(12).putInt(65537).array());
            out.write(new byte[65537]);
            out.write(ByteBuffer.allocate(12).putInt(3).array());
            out.write(new byte[]{0, 0, 1});
            out.flush();
            waitFor(() -> decoded.stream().anyMatch(frame -> Arrays.equals(new byte[]{0, 0, 1}, frame)));
        } finally {
            ShadowMediaCodec.clearCodecs();
        }
    }

    @Test
    public void thePhonesVoiceStartSendsTheCarsMicrophoneOnTheVoiceChannelAndItsStopEndsIt() throws Exception {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                Arrays.fill(data, offset, offset + size, (byte) 7);
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        RecordService record = Robolectric.buildService(RecordService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, RecordService.class),
                new ComponentName(app, RecordService.class), record.onBind(null));
        try {
            startSession();
            OutputStream cmd = phone.get(0).getOutputStream();
            // 65570, the phone's voice start.
            cmd.write(new byte[]{0, 0, 0, 0, 0, 1, 0, 0x22});
            cmd.flush();
            waitFor(() -> record.recorder.recording);
            // 12-byte frames: length, time, type 12 (the channel's PCM).
            DataInputStream voice = new DataInputStream(phone.get(4).getInputStream());
            ByteBuffer header = ByteBuffer.allocate(12);
            voice.readFully(header.array());
            assertEquals(12, header.getInt(8));
            byte[] pcm = new byte[header.getInt(0)];
            voice.readFully(pcm);
            assertTrue(pcm.length > 0 && pcm[0] == 7 && pcm[pcm.length - 1] == 7);
            // 65571, its stop.
            cmd.write(new byte[]{0, 0, 0, 0, 0, 1, 0, 0x23});
            cmd.flush();
            waitFor(() -> !record.recorder.recording);
            Thread.sleep(300);
            voice.skipBytes(voice.available());
            phone.get(4).setSoTimeout(300);
            try {
                voice.read();
                throw new AssertionError("microphone audio after the stop");
            } catch (SocketTimeoutException expected) {
                // nothing more is sent
            }
        } finally {
            ShadowAudioRecord.clearSource();
        }
    }

    @Test
    public void whenThePhoneClosesTheCommandChannelTheSessionEndsAndEveryChannelCloses() throws IOException {
        startSession();
        phone.get(0).close();
        ConnectManager manager = ConnectManager.getInstance();
        waitFor(() -> manager.state == 0);
        assertFalse(ConnectClient.getInstance().connected);
        assertNull(manager.touchSocket);
        assertEquals(-1, phone.get(5).getInputStream().read());
    }
}
