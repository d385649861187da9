package unnamed;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.evvelin.xcertplay.network.CarPlayVpnService;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The Apple side's phone connection: the USB paths (the MFi coprocessor behind a CH341, or the
 * iPhone itself), their permission polls, the hand-off from the Bluetooth bootstrap to the wireless
 * iAP2 tunnel, and the commands the wheel and call keys send to the phone. Each new attempt raises
 * [generation]; a task holding an older value is stale and does nothing.
 */
public final class Connection2 implements Closeable {
    private static final String TAG = "xcertplay-usb";
    // USB vendor id of the iPhone; any other device handled here is the CH341 of the coprocessor.
    private static final int APPLE_VENDOR_ID = 1452;
    private static final long PERMISSION_TIMEOUT_NANOS = TimeUnit.SECONDS.toNanos(30);
    private static final long HANDOFF_TIMEOUT_MILLIS = 15000L;
    private static final String PERMISSION_ACTION = "com.evvelin.xcertplay.USB_PERMISSION";

    /** Marker read by the key dispatch. */
    public static final AtomicInteger counter = new AtomicInteger();

    public final Object lock = new Object();
    public final Context context;
    // Opens the coprocessor's USB session for a device (DispatchRunnable5 kind 11).
    public final ConnectionSupport componentArgs;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final ExecutorService tunnelExecutor = Executors.newSingleThreadExecutor();
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public volatile boolean closed;
    private volatile boolean cleanClose;
    public volatile TransportType mode;
    public volatile ConnectionState state = ConnectionState.IDLE;
    public final AtomicInteger generation = new AtomicInteger();
    public final AtomicInteger handoffGeneration = new AtomicInteger();

    public final AtomicBoolean bootstrapClosed = new AtomicBoolean();
    public final AtomicBoolean bootstrapKept = new AtomicBoolean();
    public final AtomicBoolean tunnelReady = new AtomicBoolean();
    public final AtomicBoolean handoffPending = new AtomicBoolean();
    public final AtomicBoolean handoffRequested = new AtomicBoolean();
    public final AtomicBoolean fallbackStarted = new AtomicBoolean();
    public final AtomicBoolean cancelled = new AtomicBoolean();
    // Set by the first permission poll that reports a failure, so it is reported once.
    public final AtomicBoolean failureReported = new AtomicBoolean();

    public final Set<String> pendingPermissions = ConcurrentHashMap.newKeySet();
    public final CountDownLatch connectedLatch = new CountDownLatch(1);
    public final AtomicInteger pendingAttachments = new AtomicInteger();
    // The 7-bit I2C addresses the coprocessor may answer on.
    public final List<Integer> probeAddresses = List.of(0x10, 0x11);
    public final TunnelState tunnel = new TunnelState();

    public volatile AirPlayConnection activeConnection;
    public volatile MediaSink currentSink;
    public volatile HotspotBase stage;
    public volatile DecoderLogger stageListener;
    public volatile SessionController sessionController;
    public volatile CarPlayLink carPlayLink;
    public volatile InetAddress remoteAddress;
    public volatile Object wirelessRequest;
    public volatile CarPlayVpnService service;
    public volatile MfiSession mfiSession;
    public volatile EdgeDistance session;
    public volatile VehicleState vehicleState;
    public volatile TunnelParams tunnelParams;
    public volatile Iap2Link tunnelLink;
    public volatile Tunnel activeTunnel;
    public volatile Object routeOptions;
    public volatile Object routeContext;
    // The Bluetooth iAP2 transport that starts a wireless session, until the tunnel takes over.
    public volatile Closeable bootstrapTransport;
    // The wired session and its USB device connection.
    public volatile ProjectionSession wiredSession;
    public volatile UsbDeviceConnection usbTransport;
    // Hears iPhone attachments from the first wait for one until the close.
    public BroadcastReceiver attachReceiver;
    public volatile boolean active;
    private volatile int framesGeneration = -1;

    public Connection2(Context context, ConnectionSupport componentArgs) {
        this.context = context;
        this.componentArgs = componentArgs;
    }

    public UsbManager usbManager() {
        return (UsbManager) this.context.getSystemService(Context.USB_SERVICE);
    }

    /** True when a newer attempt has replaced the one of [generation], or the connection is closed. */
    public boolean isStale(int generation) {
        return this.closed || generation != this.generation.get();
    }

    // One log for the connection's diagnostics; its callers also knew it as logMessage, debugLog,
    // logDiagnostic, connectionDiagnostic and sendText.
    public void log(String message) {
        Log.i(TAG, message);
    }

    public void logFailure(String message, Throwable error) {
        Log.w(TAG, message, error);
        log(message + ": " + error);
    }

    /** Length and the first bytes in hex, for the wired link's traces. */
    public static String describeBytes(byte[] data) {
        if (data == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("len=").append(data.length).append(' ');
        int n = Math.min(data.length, 32);
        for (int i = 0; i < n; i++) {
            sb.append(String.format("%02x", data[i] & 0xff));
        }
        if (n < data.length) {
            sb.append("...");
        }
        return sb.toString();
    }

    /** Milliseconds since [startNanos], a System.nanoTime() value. */
    public static long elapsedSince(long startNanos) {
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos);
    }

    // ---- stages and failures ----

    /**
     * Moves to [newStage] on the main thread. A non-null [generation] drops the change once a newer
     * attempt has started.
     */
    public void setLinkState(HotspotBase newStage, Integer generation) {
        this.handler.post(new DispatchRunnable5(this, newStage, generation, 8));
    }

    /** Ends the current attempt with [status]; a stale generation reports nothing. */
    public void fail(ConnectionStatus2 status, Integer generation) {
        if (generation != null && isStale(generation)) {
            return;
        }
        this.state = ConnectionState.FAILED;
        log("connection failed: " + status.message + " retryable=" + status.retryable);
        setLinkState(status, generation);
    }

    public void fail(Throwable error, Integer generation) {
        if (generation != null && isStale(generation)) {
            return;
        }
        String message = error.getMessage();
        logFailure("connection failed", error);
        // A permission refusal needs the user; anything else may pass on a retry.
        fail(new ConnectionStatus2(message == null ? error.getClass().getSimpleName() : message,
                !(error instanceof UsbPermissionException), error), generation);
    }

    /** A failure of a step with its own [message]; [error] is the cause. */
    public void reportFailure(String message, Throwable error) {
        fail(new IOException(message, error), null);
    }

    /** The MFi coprocessor's session is open and checked. */
    public void notifyReady(SessionReady ready, Integer generation) {
        this.state = ConnectionState.ACTIVE;
        log("mfi " + ready);
        setLinkState(MfiReady.INSTANCE, generation);
    }

    /** The end of a wireless hand-off: the tunnel took over, or the bootstrap stays (fallback). */
    public void onHandoff(HotspotBase outcome, int generation) {
        if (generation != this.handoffGeneration.get()) {
            return;
        }
        this.handoffPending.set(false);
        setLinkState(outcome, generation);
    }

    // ---- USB devices and permission ----

    /** A USB device to use: the iPhone, or the CH341 that carries the MFi coprocessor. */
    public void handleDevice(UsbDevice device, boolean attached) {
        if (attached && this.pendingAttachments.get() > 0) {
            this.pendingAttachments.decrementAndGet();
        }
        if (this.closed) {
            return;
        }
        boolean phone = device.getVendorId() == APPLE_VENDOR_ID;
        int gen = this.generation.get();
        log("usb device " + device.getDeviceName() + " vendor=" + device.getVendorId() + " product="
                + device.getProductId() + " attached=" + attached);
        this.state = ConnectionState.STARTING;
        UsbManager manager = usbManager();
        if (manager.hasPermission(device)) {
            handleEvent(new UsbPermissionGranted(device));
            return;
        }
        setLinkState(phone ? UsbPermission.INSTANCE : MfiPermission.INSTANCE, gen);
        this.failureReported.set(false);
        String tag = device.getDeviceName() + "#" + gen;
        this.pendingPermissions.add(tag);
        if (phone) {
            // Approved local ADB may grant the permission without the dialog; else onPermissionResult asks.
            this.executor.execute(new UsbPermissionTask(this, device, this.mode, gen, tag));
        } else {
            askPermission(device);
            this.handler.postDelayed(new UsbPermissionRetry(this, gen, device, System.nanoTime() + PERMISSION_TIMEOUT_NANOS), 500L);
        }
    }

    // Shows the system's USB permission dialog; the polls notice the grant.
    private void askPermission(UsbDevice device) {
        Intent intent = new Intent(PERMISSION_ACTION).setPackage(this.context.getPackageName());
        usbManager().requestPermission(device, PendingIntent.getBroadcast(this.context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
    }

    /** The iPhone came back in its CarPlay USB configuration. */
    public void handleReenumeratedDevice(UsbDevice device) {
        if (device.getVendorId() != APPLE_VENDOR_ID) {
            return;
        }
        log("iPhone re-enumerated as " + device.getDeviceName());
        setLinkState(UsbConfig.INSTANCE, this.generation.get());
        handleDevice(device, true);
    }

    /** The ADB grant did not give the permission: wait for the user's answer to the system dialog. */
    public void onPermissionResult(UsbDevice device, boolean granted) {
        if (granted) {
            handleEvent(new UsbPermissionGranted(device));
            return;
        }
        log("USB permission not granted for " + device.getDeviceName() + "; asking with the system dialog");
        askPermission(device);
        this.handler.postDelayed(new UsbPermissionRetry2(this, this.generation.get(), device,
                System.nanoTime() + PERMISSION_TIMEOUT_NANOS, true), 500L);
    }

    /** USB permission is granted: open the device. */
    public void handleEvent(UsbPermissionGranted granted) {
        if (this.closed) {
            return;
        }
        UsbDevice device = granted.device;
        int gen = this.generation.get();
        this.pendingPermissions.clear();
        if (device.getVendorId() == APPLE_VENDOR_ID) {
            // The iPhone's USBMUX is opened on the executor; TaskDispatcher2 kind 8 starts the session on it.
            setLinkState(UsbData.INSTANCE, gen);
            this.executor.execute(new DispatchRunnable5(new CarPlayUsbHandler(this.context, null), device, new TaskDispatcher2(this, 8, device), 18));
        } else {
            // The coprocessor is probed on the executor; the result comes to ConnectionEventHandler kind 2.
            setLinkState(MfiStart.INSTANCE, gen);
            this.executor.execute(new DispatchRunnable5(new ConnectionEventHandler(this, 2), this.componentArgs, device, 11));
        }
    }

    /** Opens the USB device for the wired session's data paths. */
    public UsbDeviceConnection openTransport(UsbDevice device) throws IOException {
        UsbDeviceConnection connection = usbManager().openDevice(device);
        if (connection == null) {
            throw new IOException("Could not open USB device " + device.getDeviceName());
        }
        return connection;
    }

    /** The wired session runs: [session] is the iPhone's open USBMUX, [transport] its device connection. */
    public void startSession(ProjectionSession session, UsbDeviceConnection transport) {
        synchronized (this.lock) {
            if (this.closed) {
                if (session != null) {
                    session.close();
                }
                transport.close();
                return;
            }
            ProjectionSession previous = this.wiredSession;
            if (previous != null && previous != session) {
                previous.close();
            }
            UsbDeviceConnection previousTransport = this.usbTransport;
            if (previousTransport != null && previousTransport != transport) {
                previousTransport.close();
            }
            this.wiredSession = session;
            this.usbTransport = transport;
            this.state = ConnectionState.ACTIVE;
        }
        // The stage stays usb/data: no lockdown client exists, so the lockdown, carkit and iAP2 stages don't run.
        log("wired session started");
    }

    /** The MFi session is ready: look for the iPhone on USB, or wait for it to be attached. */
    public void startSession() {
        if (this.closed) {
            return;
        }
        int gen = this.generation.get();
        setLinkState(UsbDiscover.INSTANCE, gen);
        for (UsbDevice device : usbManager().getDeviceList().values()) {
            if (device.getVendorId() == APPLE_VENDOR_ID) {
                handleDevice(device, false);
                return;
            }
        }
        // An attach while restoring is handled (FunctionReferenceAdapter kind 27).
        this.state = ConnectionState.RESTORING;
        watchAttachments();
        setLinkState(UsbWait.INSTANCE, gen);
    }

    // The attach broadcasts of an iPhone reach FunctionReferenceAdapter kind 27 (TaskDispatcher2 kind 22).
    private synchronized void watchAttachments() {
        if (this.attachReceiver != null || this.closed) {
            return;
        }
        this.attachReceiver = new MultiEventReceiver(new TaskDispatcher2(new UsbPermissionWatcher(PERMISSION_ACTION,
                new UsbDeviceFilter(APPLE_VENDOR_ID, -1)), 22, new FunctionReferenceAdapter(this, 27)), 4);
        IntentFilter filter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.context.registerReceiver(this.attachReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            this.context.registerReceiver(this.attachReceiver, filter);
        }
    }

    /** Drops the current attempt and waits for the device again; a newer generation makes old tasks stale. */
    public void resetConnection() {
        int gen;
        synchronized (this.lock) {
            gen = this.generation.incrementAndGet();
            MfiSession mfi = this.mfiSession;
            this.mfiSession = null;
            if (mfi != null) {
                mfi.session.close();
            }
            this.pendingPermissions.clear();
            this.failureReported.set(false);
            this.state = ConnectionState.RESTORING;
        }
        log("connection reset; generation=" + gen);
        setLinkState(this.mode == TransportType.MFI ? MfiWait.INSTANCE : UsbWait.INSTANCE, gen);
    }

    // ---- the MFi coprocessor probe ----

    /** What the coprocessor at [address] answers for its protocol version register. */
    public static ProbeReading probeAt(ProbeTransport transport, int address) {
        try {
            return new Reading(new MfiCoprocessor(transport, address).protocolMajor(), null);
        } catch (Throwable e) {
            return new Reading(null, e);
        }
    }

    /**
     * The coprocessor to use: the discovered one when it answered the probe, else the first probed
     * address that answered.
     */
    public MfiCoprocessor selectCoprocessor(MfiCoprocessor discovered, ProbeTransport transport, Map readings) {
        Object own = readings.get(Integer.valueOf(discovered.address));
        if (own instanceof Reading && ((Reading) own).protocolMajor != null) {
            return discovered;
        }
        for (Object entry : readings.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            Object reading = e.getValue();
            if (reading instanceof Reading && ((Reading) reading).protocolMajor != null) {
                int address = ((Number) e.getKey()).intValue();
                log("mfi coprocessor moved to the answering address " + address);
                return new MfiCoprocessor(transport, address);
            }
        }
        return discovered;
    }

    /** One probe result: the protocol major version, or the error the read ended with. */
    private static final class Reading implements ProbeReading {
        final Integer protocolMajor;
        final Throwable error;

        Reading(Integer protocolMajor, Throwable error) {
            this.protocolMajor = protocolMajor;
            this.error = error;
        }

        @Override
        public String describe() {
            return this.protocolMajor != null ? "protocolMajor=" + this.protocolMajor : "error=" + this.error;
        }
    }

    // ---- the wireless hand-off ----

    /**
     * Starts the hand-off of [generation]: the tunnel's readiness closes the Bluetooth bootstrap
     * (DeferredAction kind 1); without it the timeout (kind 2) falls back or fails.
     */
    public void continueHandoff(int generation) {
        synchronized (this.lock) {
            if (isStale(generation) || this.mode != TransportType.WIRELESS) {
                return;
            }
            this.handoffGeneration.set(generation);
            this.handoffRequested.set(true);
            this.handoffPending.set(true);
        }
        log("wireless handoff requested generation=" + generation + " tunnelReady=" + this.tunnelReady.get());
        this.setLinkState(Iap2Wireless.INSTANCE, generation);
        if (this.tunnelReady.get()) {
            this.executor.execute(new DeferredAction(this, generation, 1));
        }
        this.scheduler.schedule(new DeferredAction(this, generation, 2), HANDOFF_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
    }

    /**
     * Clears the hand-off state before a restart, a failure or the start-up cleanup. Bit 1 of
     * [mask] means [reason] was left at its default.
     */
    public static void resetHandoff(Connection2 connection, String reason, int generation, int mask) {
        if ((mask & 1) != 0) {
            reason = "reset";
        }
        synchronized (connection.lock) {
            connection.handoffGeneration.set(generation);
            connection.handoffPending.set(false);
            connection.handoffRequested.set(false);
            connection.tunnelReady.set(false);
            connection.fallbackStarted.set(false);
            connection.bootstrapKept.set(false);
            connection.bootstrapClosed.set(false);
        }
        TunnelState tunnel = connection.tunnel;
        synchronized (tunnel) {
            tunnel.generation = generation;
            tunnel.ready = false;
            tunnel.waiting = false;
            tunnel.pending = null;
        }
        connection.log("wireless handoff " + reason + " generation=" + generation);
    }

    /** The wireless start-up deadline: no AirPlay session came for [generation]. */
    public void onDeferred(int generation) {
        if (isStale(generation) || this.activeConnection != null) {
            return;
        }
        new WirelessTask(this, generation, 4).provide();
    }

    /** Closes the Bluetooth bootstrap once the tunnel carries iAP2. */
    public void closeBootstrap() {
        this.bootstrapClosed.set(true);
        Closeable bootstrap = this.bootstrapTransport;
        this.bootstrapTransport = null;
        if (bootstrap != null) {
            closeQuietly("Bluetooth bootstrap transport", bootstrap);
        }
    }

    /** The tunnel's iAP2 is ready: finish a pending hand-off. */
    public void startTunnel() {
        if (this.closed || !this.handoffPending.get()) {
            return;
        }
        this.executor.execute(new DeferredAction(this, this.handoffGeneration.get(), 1));
    }

    /**
     * The VPN service is bound: keep it, then finish the tunnel step. Bit 2 of [mask] means
     * [session] was left at its default, a session of this connection.
     */
    public static void startTunnel(Connection2 connection, CarPlayVpnService service, VpnSession session, int mask) {
        if ((mask & 2) != 0) {
            session = new VpnSession(connection);
        }
        connection.service = service;
        connection.log("CarPlay VPN service ready session=" + session.token);
        connection.startTunnel();
    }

    /** True when the AirPlay video of [generation] has shown its first frame. */
    public boolean hasRendered(int generation) {
        AirPlayConnection airPlay = this.activeConnection;
        return !isStale(generation) && airPlay != null && airPlay.firstFrameRendered.get();
    }

    /** Closes [resource] (a Closeable, AutoCloseable or Runnable close step), logging a failure. */
    public void closeQuietly(String what, Object resource) {
        try {
            if (resource instanceof AutoCloseable) {
                ((AutoCloseable) resource).close();
            } else if (resource instanceof Runnable) {
                ((Runnable) resource).run();
            }
        } catch (Throwable e) {
            logFailure("closing " + what + " failed", e);
        }
    }

    // ---- frames and diagnostics from the links ----

    /** An iAP2 control message from the phone (an Iap2Frame): its id and payload go to the media key manager. */
    public void applyConfig(ConfigPacket packet) {
        log("iap2 rx " + packet);
        new PairDispatcher(this, 1).f(Integer.valueOf(packet.messageId), packet.payload);
    }

    /** A video frame; the first one of each generation is logged. */
    public void handleFrame(Frame2 frame) {
        int gen = this.generation.get();
        if (this.framesGeneration != gen) {
            this.framesGeneration = gen;
            log("first video frame generation=" + gen + " " + describeBytes(frame.nalus));
        }
    }

    public void onArtworkTransfer(Iap2ArtworkTransfer transfer) {
        log("iap2 artwork transfer " + transfer);
    }

    public void onUsbFrame(UsbFrame frame) {
        log("usb frame " + frame);
    }

    public void onProbeDiagnostics(ProbeDiagnostics diagnostics) {
        log("probe diagnostics " + diagnostics);
    }

    /** Whether the car shows the phone's screen. */
    public void setActive(boolean active) {
        this.active = active;
        log("CarPlay active=" + active);
    }

    // ---- commands to the phone ----

    /** Sends a command to the phone on the AirPlay event channel; false without a session. */
    private boolean sendCommand(String type, Map params) {
        AirPlayConnection airPlay = this.activeConnection;
        if (this.closed || airPlay == null) {
            return false;
        }
        return airPlay.send(MapUtils.linkedMapOf(new EdgeDistance("type", type), new EdgeDistance("params", params)));
    }

    /** Asks the phone for Siri. */
    public boolean requestSiri() {
        boolean sent = sendCommand("requestSiri", MapUtils.linkedMapOf(new EdgeDistance("siriAction", 1)));
        log("Siri requested sent=" + sent);
        return sent;
    }

    /** A wheel key for the phone: a rotary step (direction -1 or 1) or a key press. */
    public boolean dispatchKey(KeyEventData key, boolean release) {
        counter.incrementAndGet();
        boolean sent = sendCommand("keyEvent", MapUtils.linkedMapOf(new EdgeDistance("keyCode", key.code),
                new EdgeDistance("direction", key.direction), new EdgeDistance("release", release)));
        log("key " + key + " sent=" + sent);
        return sent;
    }

    /** An accessory event for the phone. */
    public boolean dispatch(AccessoryEvent event, boolean urgent) {
        return sendCommand("accessoryEvent", MapUtils.linkedMapOf(new EdgeDistance("event", String.valueOf(event)),
                new EdgeDistance("urgent", urgent)));
    }

    /** Queues a request for the phone; the result tells whether it went out. */
    public Object enqueue(Request request, boolean urgent) {
        return Boolean.valueOf(sendCommand("request", MapUtils.linkedMapOf(new EdgeDistance("request", String.valueOf(request)),
                new EdgeDistance("urgent", urgent))));
    }

    /** The call the phone reports while this connection carries CarPlay, or null. */
    public CarPlayCallCard currentCall() {
        return this.activeConnection != null && CarPlayCallWatcher.callActive ? CarPlayCallWatcher.activeCall : null;
    }

    /** A call control for the phone (3 ends the call). */
    public boolean sendCallControl(int action) {
        return sendCommand("callControl", MapUtils.linkedMapOf(new EdgeDistance("action", action)));
    }

    /** Moves the phone's focus to view area [index]; false without a live session. */
    public boolean isValid(Integer index) {
        AirPlayConnection airPlay = this.activeConnection;
        if (this.closed || airPlay == null || index == null) {
            return false;
        }
        Object expected = airPlay.getSession();
        if (expected == null) {
            return false;
        }
        this.executor.execute(new HostActionTask(this, airPlay, index, expected, 0));
        return true;
    }

    /** The key of the current AirPlay session, which HostTask checks before it sends. */
    public ConnectionKey currentKey() {
        AirPlayConnection airPlay = this.activeConnection;
        return airPlay == null ? null : new ConnectionKey(airPlay, airPlay.getSession(), this.generation.get());
    }

    // ---- closing ----

    @Override
    public void close() {
        synchronized (this.lock) {
            if (this.closed) {
                return;
            }
            this.closed = true;
            this.generation.incrementAndGet();
            this.cancelled.set(true);
            this.state = ConnectionState.CLOSED;
        }
        this.handler.removeCallbacksAndMessages(null);
        synchronized (this) {
            if (this.attachReceiver != null) {
                this.context.unregisterReceiver(this.attachReceiver);
                this.attachReceiver = null;
            }
        }
        SessionController controller = this.sessionController;
        if (controller != null) {
            controller.close();
        }
        Iap2Link link = this.tunnelLink;
        this.tunnelLink = null;
        if (link != null) {
            closeQuietly("tunneled iAP2 link", link);
        }
        closeBootstrap();
        MfiSession mfi = this.mfiSession;
        this.mfiSession = null;
        if (mfi != null) {
            mfi.session.close();
        }
        ProjectionSession wired = this.wiredSession;
        this.wiredSession = null;
        if (wired != null) {
            wired.close();
        }
        UsbDeviceConnection transport = this.usbTransport;
        this.usbTransport = null;
        if (transport != null) {
            transport.close();
        }
        CarPlaySession.resetIfOwner$default(this, 0);
        this.executor.shutdown();
        this.tunnelExecutor.shutdown();
        this.scheduler.shutdownNow();
        boolean clean;
        try {
            clean = this.executor.awaitTermination(2, TimeUnit.SECONDS)
                    && this.tunnelExecutor.awaitTermination(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            clean = false;
        }
        this.cleanClose = clean;
        log("connection closed clean=" + clean);
    }

    /** Whether close() ended every worker in time. */
    public boolean closedCleanly() {
        return this.closed && this.cleanClose;
    }
}
