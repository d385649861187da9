package unnamed;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One accepted AirPlay control connection: serves the phone's RTSP requests (info, pair-verify,
 * SETUP, RECORD, TEARDOWN ...), opens the event channel on a port of its own, and sends commands
 * to the phone over that channel once it is encrypted. Its events go to the connection listener
 * (the activity's MediaSink) and to the analytics listener given by the accept loop.
 */
public final class AirPlayConnection {
    // Stream types of the SETUP "streams" entries: the main screen and the cluster screen.
    public static final int STREAM_MAIN_SCREEN = 110;
    public static final int STREAM_CLUSTER_SCREEN = 111;
    // The long-term Ed25519 seed this receiver signs pair-verify with, one per process.
    public static byte[] signingSeed;

    public final Socket socket;
    public final AirPlayConfig settings;
    public final AirPlayCredentials crypto;
    public final AirPlayConnectionListener mediaSink;
    public final ListenerRelay eventHolder;
    public final AnalyticsListener listener;
    public final SessionTable sessionTable;

    public final Object lock = new Object();
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final AtomicBoolean firstFrameRendered = new AtomicBoolean(false);
    public final Availability availability = new Availability();
    public final PairingSession pairVerify = new PairingSession();
    // Every write of the event channel, in order: commands come from any thread, the UI's included.
    public final ExecutorService writer = Executors.newSingleThreadExecutor();

    // Day or night appearance asked for by the activity; written to the phone by writeThemeCommand.
    public boolean darkMode;
    // The theme could not be written yet (no event channel): onEventReady writes it.
    public boolean themePending;
    public boolean eventReady;
    public Socket eventSocket;
    public ServerSocket eventServer;
    public EncryptedSegmentCodec eventCipher;
    // Set after a successful pair-verify: requests and replies of the control channel are encrypted.
    public EncryptedSegmentCodec controlCipher;
    // The live session's display layout (CarPlaySession.setState); the view-area switch reads it.
    public volatile CarPlayPaneState state;
    // A new token for each session SETUP, so tasks queued for an older session can tell.
    public volatile Object session;
    public volatile int sessionCount;
    public volatile int clusterStreamId;
    public final Map streams = new LinkedHashMap();
    public int eventSequence;

    public AirPlayConnection(Socket socket, AirPlayConfig settings, AirPlayCredentials crypto, MediaSink mediaSink,
            ListenerRelay router, AnalyticsListener listener, SessionTable sessionTable) {
        this.socket = socket;
        this.settings = settings;
        this.crypto = crypto;
        this.mediaSink = mediaSink;
        this.eventHolder = router;
        this.listener = listener;
        this.sessionTable = sessionTable;
        this.pairVerify.keyExchange = new KeyExchange(settings.deviceId, seed());
        // Controllers known from an earlier pairing, by identifier; pair-verify accepts only these:
        // the saved pairing's phone, under the pairing's id.
        HashMap known = new HashMap();
        if (crypto != null) {
            known.put(crypto.hostId, crypto.devicePublicKey);
        }
        this.pairVerify.pairingStore = new TaggedHolder(known, 0, null);
    }

    private static synchronized byte[] seed() {
        if (signingSeed == null) {
            signingSeed = new byte[32];
            new SecureRandom().nextBytes(signingSeed);
        }
        return signingSeed;
    }

    /** Whether video may be asked for: the event channel is up and the phone has not been told no. */
    public static final class Availability {
        public volatile boolean playbackAllowed = true;

        public boolean isAvailable(boolean eventChannelReady) {
            return eventChannelReady && this.playbackAllowed;
        }
    }

    public Object getSession() {
        return this.session;
    }

    /** One line of this connection's transcript; shown in the activity's log when toUi is set. */
    public void log(String message, boolean toUi) {
        Log.i("xcertplay-usb", message);
        if (toUi) {
            this.mediaSink.onLogMessage(message);
        }
    }

    // ---- control channel ----

    /** Serves the control connection until the phone closes it or an error ends it. */
    public void serve() {
        try {
            InputStream in = this.socket.getInputStream();
            ByteArrayOutputStream plain = new ByteArrayOutputStream();
            byte[] pending = new byte[0];
            byte[] chunk = new byte[8192];
            while (!this.closed.get()) {
                int n = in.read(chunk);
                if (n < 0) {
                    break;
                }
                byte[] data = Arrays.copyOf(chunk, n);
                EncryptedSegmentCodec cipher = this.controlCipher;
                if (cipher != null) {
                    DecryptedPayload decrypted = cipher.encryptPacket(ByteArrays.concat(pending, data));
                    pending = decrypted.rest;
                    data = decrypted.data;
                }
                plain.write(data, 0, data.length);
                byte[] buffer = plain.toByteArray();
                int used;
                int offset = 0;
                while ((used = handleRequest(buffer, offset)) > 0) {
                    offset += used;
                }
                plain.reset();
                plain.write(buffer, offset, buffer.length - offset);
            }
        } catch (Exception e) {
            if (!this.closed.get()) {
                Log.w("xcertplay-usb", "airplay control connection failed", e);
                this.mediaSink.onError(e);
                this.mediaSink.dispatchMessageAsync("AirPlay connection failed: " + e.getMessage());
            }
        }
        close();
    }

    /** Handles one whole request at offset; returns its length, or 0 while it is incomplete. */
    public int handleRequest(byte[] buffer, int offset) throws IOException {
        int headerEnd = indexOf(buffer, offset, "\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        if (headerEnd < 0) {
            return 0;
        }
        String[] lines = new String(buffer, offset, headerEnd - offset, StandardCharsets.UTF_8).split("\r\n");
        Map<String, String> headers = new HashMap<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                headers.put(lines[i].substring(0, colon).trim().toLowerCase(Locale.US), lines[i].substring(colon + 1).trim());
            }
        }
        String lengthText = headers.get("content-length");
        int length = lengthText == null ? 0 : Integer.parseInt(lengthText);
        int bodyStart = headerEnd + 4;
        if (buffer.length - bodyStart < length) {
            return 0;
        }
        byte[] body = Arrays.copyOfRange(buffer, bodyStart, bodyStart + length);
        String[] requestLine = lines[0].split(" ");
        String method = requestLine[0];
        String path = requestLine.length > 1 ? requestLine[1] : "";
        dispatch(method, path, headers.get("cseq"), body);
        return bodyStart + length - offset;
    }

    public void dispatch(String method, String path, String cseq, byte[] body) throws IOException {
        if ("GET".equals(method) && path.equals("/info")) {
            reply(cseq, 200, "application/x-apple-binary-plist", encodePlist(info()));
        } else if ("POST".equals(method) && path.equals("/pair-verify")) {
            pairVerifyStep(cseq, body);
        } else if ("POST".equals(method) && path.equals("/pair-setup")) {
            // This receiver pairs by pair-verify with known controllers only.
            reply(cseq, 200, "application/octet-stream", PairingSession.errorTlv(2));
        } else if (this.controlCipher == null && ("SETUP".equals(method) || "RECORD".equals(method)
                || ("POST".equals(method) && path.equals("/command")))) {
            // Session requests are served only after pair-verify has completed.
            log("airplay request before pair-verify " + method + " " + path, false);
            reply(cseq, 501, null, null);
        } else if ("SETUP".equals(method)) {
            Map request = body.length == 0 ? new HashMap() : (Map) decodePlist(body);
            reply(cseq, 200, "application/x-apple-binary-plist", encodePlist(setup(request)));
        } else if ("RECORD".equals(method)) {
            reply(cseq, 200, null, null);
            log("AirPlay session recording", true);
            this.listener.onStarted(this);
            // The session becomes the live one, then its stability check is armed.
            this.mediaSink.dispatchStateAsync(this);
            this.mediaSink.dispatchEventAsync(this);
        } else if ("TEARDOWN".equals(method)) {
            Map request = body.length == 0 ? new HashMap() : (Map) decodePlist(body);
            reply(cseq, 200, null, null);
            if (!teardownStreams(request)) {
                close();
            }
        } else if ("FLUSH".equals(method)) {
            reply(cseq, 200, null, null);
            this.mediaSink.onFlushed(this);
        } else if ("POST".equals(method) && path.equals("/command")) {
            reply(cseq, 200, null, null);
            onCommand(body.length == 0 ? new HashMap() : (Map) decodePlist(body));
        } else if ("OPTIONS".equals(method) || "GET_PARAMETER".equals(method) || "SET_PARAMETER".equals(method)
                || ("POST".equals(method) && path.equals("/feedback"))) {
            reply(cseq, 200, null, null);
        } else {
            log("airplay unsupported request " + method + " " + path, false);
            reply(cseq, 501, null, null);
        }
    }

    public void pairVerifyStep(String cseq, byte[] body) throws IOException {
        HashMap items = EngineEvents.decode(body);
        byte[] stateItem = (byte[]) items.get(6);
        int step = stateItem != null && stateItem.length > 0 ? stateItem[0] : 0;
        byte[] out;
        if (step == 1) {
            out = this.pairVerify.buildPairVerifyM2(items);
        } else if (step == 3) {
            out = this.pairVerify.handlePairVerifyM3(items);
        } else {
            out = PairingSession.errorTlv(2);
        }
        reply(cseq, 200, "application/octet-stream", out);
        byte[] outState = (byte[]) EngineEvents.decode(out).get(6);
        // After the last step's reply the control channel is encrypted both ways.
        if (step == 3 && outState != null && outState[0] == 4 && !EngineEvents.decode(out).containsKey(7)) {
            ControlKeys keys = (ControlKeys) this.pairVerify.sessionKeys;
            this.controlCipher = new EncryptedSegmentCodec(keys.readKey, keys.writeKey);
            log("airplay pair-verify complete with " + this.pairVerify.clientId, false);
        }
    }

    public Map info() {
        StreamConfig main = this.settings.main;
        Map display = MapUtils.linkedMapOf(new EdgeDistance("uuid", "b7e6c5a0-1111-4000-8000-000000000001"),
                new EdgeDistance("width", main.width), new EdgeDistance("height", main.height),
                new EdgeDistance("widthPhysical", main.widthMm), new EdgeDistance("heightPhysical", main.heightMm),
                new EdgeDistance("maxFPS", main.maxFps));
        List displays = new ArrayList();
        displays.add(display);
        StreamConfig cluster = this.settings.cluster;
        if (cluster != null) {
            displays.add(MapUtils.linkedMapOf(new EdgeDistance("uuid", "b7e6c5a0-2222-4000-8000-000000000002"),
                    new EdgeDistance("width", cluster.width), new EdgeDistance("height", cluster.height),
                    new EdgeDistance("widthPhysical", cluster.widthMm), new EdgeDistance("heightPhysical", cluster.heightMm),
                    new EdgeDistance("maxFPS", cluster.maxFps)));
        }
        Map info = MapUtils.linkedMapOf(new EdgeDistance("name", this.settings.deviceName),
                new EdgeDistance("deviceID", this.settings.deviceId),
                new EdgeDistance("manufacturer", this.settings.manufacturer),
                new EdgeDistance("model", this.settings.model),
                new EdgeDistance("sourceVersion", this.settings.sourceVersion),
                new EdgeDistance("rightHandDrive", this.settings.rightHandDrive),
                new EdgeDistance("displays", displays));
        // A property list has no null: settings left unset are not listed.
        info.values().removeIf(value -> value == null);
        return info;
    }

    /** A session SETUP opens the event channel; a SETUP with "streams" adds the phone's streams. */
    public Map setup(Map request) throws IOException {
        List requested = (List) request.get("streams");
        if (requested == null) {
            String name = String.valueOf(request.get("name"));
            String deviceId = String.valueOf(request.get("deviceID"));
            String mac = String.valueOf(request.get("macAddress"));
            String model = String.valueOf(request.get("model"));
            this.listener.onDeviceInfo(this, new AirPlayDeviceInfo(name, deviceId, mac, model));
            this.session = new Object();
            ServerSocket server = new ServerSocket(0);
            this.eventServer = server;
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    new DispatchTask(AirPlayConnection.this, 2, server).provide();
                }
            }, "airplay-events");
            thread.setDaemon(true);
            thread.start();
            this.listener.onConnected(this);
            log("airplay session setup from " + name + ", event port " + server.getLocalPort(), true);
            return MapUtils.linkedMapOf(new EdgeDistance("eventPort", server.getLocalPort()));
        }
        List answered = new ArrayList();
        for (Object element : requested) {
            Map stream = (Map) element;
            int type = ((Number) stream.get("type")).intValue();
            Object idValue = stream.get("streamID");
            int streamId = idValue instanceof Number ? ((Number) idValue).intValue() : type;
            synchronized (this.streams) {
                this.streams.put(streamId, stream);
                this.sessionCount = this.streams.size();
            }
            if (type == STREAM_CLUSTER_SCREEN) {
                this.clusterStreamId = streamId;
            }
            observeVideo(type, true);
            answered.add(MapUtils.linkedMapOf(new EdgeDistance("type", type), new EdgeDistance("streamID", streamId)));
            log("airplay stream setup type=" + type + " id=" + streamId, false);
        }
        return MapUtils.linkedMapOf(new EdgeDistance("streams", answered));
    }

    /** A screen stream of the phone came or went: the live session's media observes it (or no longer). */
    private static void observeVideo(int type, boolean observed) {
        Snapshot3 live = CarPlaySession.INSTANCE.snapshot();
        if (live != null && (type == STREAM_MAIN_SCREEN || type == STREAM_CLUSTER_SCREEN)) {
            live.sink.setVideoObserved(type, observed);
        }
    }

    /** Removes the streams a TEARDOWN names; false when it names none, which ends the session. */
    public boolean teardownStreams(Map request) {
        List named = (List) request.get("streams");
        if (named == null) {
            return false;
        }
        for (Object element : named) {
            Map stream = (Map) element;
            Object idValue = stream.get("streamID");
            Object type = stream.get("type");
            synchronized (this.streams) {
                this.streams.remove(idValue instanceof Number ? ((Number) idValue).intValue()
                        : type instanceof Number ? ((Number) type).intValue() : -1);
                this.sessionCount = this.streams.size();
            }
            if (type instanceof Number && ((Number) type).intValue() == STREAM_CLUSTER_SCREEN) {
                this.clusterStreamId = 0;
            }
            if (type instanceof Number) {
                observeVideo(((Number) type).intValue(), false);
            }
        }
        this.mediaSink.onStreamEnd(this);
        this.listener.onStopped(this);
        return true;
    }

    /** A command the phone sent: its type and its whole message go to the analytics listener. */
    public void onCommand(Map message) {
        Object type = message.get("type");
        Object params = message.get("params");
        if ("setVideoPlaybackAllowed".equals(type) && params instanceof Map) {
            this.availability.playbackAllowed = Boolean.TRUE.equals(((Map) params).get("videoPlaybackAllowed"));
        }
        this.listener.onRequest(this, String.valueOf(type), message);
        this.listener.onUpdated(this);
    }

    public void reply(String cseq, int status, String contentType, byte[] body) throws IOException {
        StringBuilder head = new StringBuilder("RTSP/1.0 ").append(status).append(status == 200 ? " OK" : " Not Implemented").append("\r\n");
        if (cseq != null) {
            head.append("CSeq: ").append(cseq).append("\r\n");
        }
        head.append("Server: AirTunes/1.0\r\n");
        if (contentType != null) {
            head.append("Content-Type: ").append(contentType).append("\r\n");
        }
        head.append("Content-Length: ").append(body == null ? 0 : body.length).append("\r\n\r\n");
        byte[] message = ByteArrays.concat(head.toString().getBytes(StandardCharsets.UTF_8), body == null ? new byte[0] : body);
        synchronized (this.socket) {
            EncryptedSegmentCodec cipher = this.controlCipher;
            OutputStream out = this.socket.getOutputStream();
            out.write(cipher != null ? cipher.encryptBlocks(message) : message);
            out.flush();
        }
    }

    // ---- event channel ----

    /** Called under lock once the event channel is encrypted: writes what waited for it. */
    public void onEventReady() {
        this.eventReady = true;
        if (this.themePending) {
            writeThemeCommand();
        }
    }

    /** Tells the phone video may play, if video is available now. */
    public void requestVideo() {
        if (this.availability.isAvailable(this.eventReady)) {
            new VideoEventHandler(this, 0).a(Boolean.TRUE);
        }
    }

    /** Writes the day/night appearance; the caller holds lock. False while the channel is not up. */
    public boolean writeThemeCommand() {
        boolean written = send(MapUtils.linkedMapOf(new EdgeDistance("type", "setAppearance"),
                new EdgeDistance("params", MapUtils.linkedMapOf(new EdgeDistance("appearance", this.darkMode ? "dark" : "light")))));
        this.themePending = !written;
        return written;
    }

    /** Reads the phone's requests on the event channel and answers each; ends the connection at its end. */
    public void handleEvents(Socket events) {
        try {
            InputStream in = events.getInputStream();
            ByteArrayOutputStream plain = new ByteArrayOutputStream();
            byte[] pending = new byte[0];
            byte[] chunk = new byte[8192];
            int n;
            while (!this.closed.get() && (n = in.read(chunk)) >= 0) {
                DecryptedPayload decrypted;
                synchronized (this.lock) {
                    decrypted = this.eventCipher.encryptPacket(ByteArrays.concat(pending, Arrays.copyOf(chunk, n)));
                }
                pending = decrypted.rest;
                plain.write(decrypted.data, 0, decrypted.data.length);
                byte[] buffer = plain.toByteArray();
                int offset = 0;
                int used;
                while ((used = eventMessage(buffer, offset)) > 0) {
                    offset += used;
                }
                plain.reset();
                plain.write(buffer, offset, buffer.length - offset);
            }
        } catch (Exception e) {
            if (!this.closed.get()) {
                Log.w("xcertplay-usb", "airplay event channel failed", e);
            }
        }
        close();
    }

    /** One whole message of the event channel at offset: a request is answered, a reply only read. */
    public int eventMessage(byte[] buffer, int offset) throws IOException {
        int headerEnd = indexOf(buffer, offset, "\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        if (headerEnd < 0) {
            return 0;
        }
        String head = new String(buffer, offset, headerEnd - offset, StandardCharsets.UTF_8);
        int length = 0;
        String cseq = null;
        for (String line : head.split("\r\n")) {
            String lower = line.toLowerCase(Locale.US);
            if (lower.startsWith("content-length:")) {
                length = Integer.parseInt(line.substring(15).trim());
            } else if (lower.startsWith("cseq:")) {
                cseq = line.substring(5).trim();
            }
        }
        int bodyStart = headerEnd + 4;
        if (buffer.length - bodyStart < length) {
            return 0;
        }
        if (!head.startsWith("RTSP/")) {
            byte[] body = Arrays.copyOfRange(buffer, bodyStart, bodyStart + length);
            writeEvent(("RTSP/1.0 200 OK\r\n" + (cseq != null ? "CSeq: " + cseq + "\r\n" : "")
                    + "Content-Length: 0\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            if (body.length > 0) {
                onCommand((Map) decodePlist(body));
            }
        }
        return bodyStart + length - offset;
    }

    /** Sends a command message to the phone on the event channel; false when it could not go out. */
    public boolean send(Map message) {
        return sendRequest("application/x-apple-binary-plist", null, encodePlist(message));
    }

    /** Sends a binary message of the given four-character type on the event channel. */
    public boolean send(byte[] payload, int type) {
        String fourCc = new String(new byte[]{(byte) (type >>> 24), (byte) (type >>> 16), (byte) (type >>> 8), (byte) type},
                StandardCharsets.ISO_8859_1);
        return sendRequest("application/octet-stream", fourCc, payload);
    }

    public boolean sendRequest(String contentType, String messageType, byte[] body) {
        synchronized (this.lock) {
            if (this.closed.get() || this.eventSocket == null || this.eventCipher == null) {
                return false;
            }
            StringBuilder head = new StringBuilder("POST /command RTSP/1.0\r\nCSeq: ").append(++this.eventSequence).append("\r\n");
            if (messageType != null) {
                head.append("X-Message-Type: ").append(messageType).append("\r\n");
            }
            head.append("Content-Type: ").append(contentType).append("\r\nContent-Length: ").append(body.length).append("\r\n\r\n");
            try {
                writeEvent(ByteArrays.concat(head.toString().getBytes(StandardCharsets.UTF_8), body));
                return true;
            } catch (RejectedExecutionException e) {
                return false;
            }
        }
    }

    /** Queues message for the event channel; it is encrypted when written, so nonces follow the wire order. */
    public void writeEvent(byte[] message) {
        Socket events = this.eventSocket;
        EncryptedSegmentCodec cipher = this.eventCipher;
        this.writer.execute(() -> {
            try {
                OutputStream out = events.getOutputStream();
                out.write(cipher.encryptBlocks(message));
                out.flush();
            } catch (IOException e) {
                if (!this.closed.get()) {
                    Log.w("xcertplay-usb", "airplay event write failed", e);
                }
            }
        });
    }

    /** Closes the control and event sockets once, and tells the listeners the connection ended. */
    public void close() {
        if (!this.closed.compareAndSet(false, true)) {
            return;
        }
        ObjectEquality.closeQuietly(this.socket);
        ObjectEquality.closeQuietly(this.eventSocket);
        ObjectEquality.closeQuietly(this.eventServer);
        this.writer.shutdown();
        log("airplay connection closed", false);
        this.listener.onDisconnected(this);
        this.mediaSink.dispatchOpenAsync(this);
    }

    public static int indexOf(byte[] data, int from, byte[] pattern) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- binary property lists, the body format of SETUP, info and commands ----

    public static byte[] encodePlist(Object root) {
        List objects = new ArrayList();
        flatten(root, objects);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("bplist00".getBytes(StandardCharsets.US_ASCII), 0, 8);
        long[] offsets = new long[objects.size()];
        for (int i = 0; i < objects.size(); i++) {
            offsets[i] = out.size();
            writeObject(out, objects.get(i), i);
        }
        long tableOffset = out.size();
        for (long offset : offsets) {
            writeBigEndian(out, offset, 4);
        }
        out.write(new byte[6], 0, 6);
        out.write(4);
        out.write(2);
        writeBigEndian(out, objects.size(), 8);
        writeBigEndian(out, 0, 8);
        writeBigEndian(out, tableOffset, 8);
        return out.toByteArray();
    }

    // Each container is followed by its children's subtrees: a dictionary's keys, then its values.
    private static void flatten(Object value, List objects) {
        objects.add(value);
        if (value instanceof Map) {
            for (Object key : ((Map) value).keySet()) {
                flatten(String.valueOf(key), objects);
            }
            for (Object element : ((Map) value).values()) {
                flatten(element, objects);
            }
        } else if (value instanceof List) {
            for (Object element : (List) value) {
                flatten(element, objects);
            }
        }
    }

    private static void writeObject(ByteArrayOutputStream out, Object value, int index) {
        if (value == null) {
            out.write(0x00);
        } else if (value instanceof Boolean) {
            out.write((Boolean) value ? 0x09 : 0x08);
        } else if (value instanceof Float || value instanceof Double) {
            out.write(0x23);
            writeBigEndian(out, Double.doubleToLongBits(((Number) value).doubleValue()), 8);
        } else if (value instanceof Number) {
            out.write(0x13);
            writeBigEndian(out, ((Number) value).longValue(), 8);
        } else if (value instanceof byte[]) {
            byte[] data = (byte[]) value;
            writeMarker(out, 0x40, data.length);
            out.write(data, 0, data.length);
        } else if (value instanceof Map || value instanceof List) {
            boolean map = value instanceof Map;
            int count = map ? ((Map) value).size() : ((List) value).size();
            writeMarker(out, map ? 0xD0 : 0xA0, count);
            int next = index + 1;
            for (int i = 0; i < (map ? 2 * count : count); i++) {
                writeBigEndian(out, next, 2);
                next += subtreeSize(childAt(value, i));
            }
        } else {
            String text = String.valueOf(value);
            boolean ascii = text.chars().allMatch(c -> c < 0x80);
            byte[] data = text.getBytes(ascii ? StandardCharsets.US_ASCII : StandardCharsets.UTF_16BE);
            writeMarker(out, ascii ? 0x50 : 0x60, text.length());
            out.write(data, 0, data.length);
        }
    }

    private static Object childAt(Object container, int index) {
        if (container instanceof List) {
            return ((List) container).get(index);
        }
        Map map = (Map) container;
        List keys = new ArrayList(map.keySet());
        return index < keys.size() ? String.valueOf(keys.get(index)) : map.get(keys.get(index - keys.size()));
    }

    private static int subtreeSize(Object value) {
        int size = 1;
        if (value instanceof Map) {
            size += ((Map) value).size();
            for (Object element : ((Map) value).values()) {
                size += subtreeSize(element);
            }
        } else if (value instanceof List) {
            for (Object element : (List) value) {
                size += subtreeSize(element);
            }
        }
        return size;
    }

    private static void writeMarker(ByteArrayOutputStream out, int type, int count) {
        if (count < 15) {
            out.write(type | count);
        } else {
            out.write(type | 0x0F);
            out.write(0x13);
            writeBigEndian(out, count, 8);
        }
    }

    private static void writeBigEndian(ByteArrayOutputStream out, long value, int size) {
        for (int i = size - 1; i >= 0; i--) {
            out.write((int) (value >>> (8 * i)));
        }
    }

    public static Object decodePlist(byte[] data) {
        if (data.length < 40 || !new String(data, 0, 8, StandardCharsets.US_ASCII).equals("bplist00")) {
            throw new IllegalArgumentException("not a binary property list");
        }
        int trailer = data.length - 32;
        int offsetSize = data[trailer + 6] & 0xFF;
        int refSize = data[trailer + 7] & 0xFF;
        int count = (int) readBigEndian(data, trailer + 8, 8);
        int top = (int) readBigEndian(data, trailer + 16, 8);
        int table = (int) readBigEndian(data, trailer + 24, 8);
        int[] offsets = new int[count];
        for (int i = 0; i < count; i++) {
            offsets[i] = (int) readBigEndian(data, table + i * offsetSize, offsetSize);
        }
        return readObject(data, offsets, refSize, top, 0);
    }

    private static Object readObject(byte[] data, int[] offsets, int refSize, int index, int depth) {
        if (depth > 64) {
            throw new IllegalArgumentException("property list nested too deeply");
        }
        int at = offsets[index];
        int marker = data[at] & 0xFF;
        int type = marker >> 4;
        int info = marker & 0x0F;
        switch (type) {
            case 0x0:
                return info == 0x09 ? Boolean.TRUE : info == 0x08 ? Boolean.FALSE : null;
            case 0x1:
                return readBigEndian(data, at + 1, 1 << info);
            case 0x2:
                return info == 2 ? (double) Float.intBitsToFloat((int) readBigEndian(data, at + 1, 4))
                        : Double.longBitsToDouble(readBigEndian(data, at + 1, 8));
            case 0x3:
                return Double.longBitsToDouble(readBigEndian(data, at + 1, 8));
            default:
                break;
        }
        int length = info;
        int start = at + 1;
        if (info == 0x0F) {
            int sizeExponent = data[at + 1] & 0x0F;
            length = (int) readBigEndian(data, at + 2, 1 << sizeExponent);
            start = at + 2 + (1 << sizeExponent);
        }
        switch (type) {
            case 0x4:
                return Arrays.copyOfRange(data, start, start + length);
            case 0x5:
                return new String(data, start, length, StandardCharsets.US_ASCII);
            case 0x6:
                return new String(data, start, length * 2, StandardCharsets.UTF_16BE);
            case 0x8:
                return readBigEndian(data, at + 1, info + 1);
            case 0xA: {
                List list = new ArrayList();
                for (int i = 0; i < length; i++) {
                    list.add(readObject(data, offsets, refSize, (int) readBigEndian(data, start + i * refSize, refSize), depth + 1));
                }
                return list;
            }
            case 0xD: {
                Map map = new LinkedHashMap();
                for (int i = 0; i < length; i++) {
                    Object key = readObject(data, offsets, refSize, (int) readBigEndian(data, start + i * refSize, refSize), depth + 1);
                    Object value = readObject(data, offsets, refSize,
                            (int) readBigEndian(data, start + (length + i) * refSize, refSize), depth + 1);
                    map.put(key, value);
                }
                return map;
            }
            default:
                throw new IllegalArgumentException("unknown property list object 0x" + Integer.toHexString(marker));
        }
    }

    private static long readBigEndian(byte[] data, int offset, int size) {
        long value = 0;
        for (int i = 0; i < size; i++) {
            value = (value << 8) | (data[offset + i] & 0xFF);
        }
        return value;
    }
}
