/*
 * Holds one endpoint in five loosely typed fields whose runtime types depend on the constructor
 * and methods used. For a TCP channel built from a name and a Socket, startCommunication wraps
 * buffered streams and calls doHandshake to register with ConnectManager. The read and send
 * methods then move bytes and pass I/O errors to handleChannelFailure. The getInstance singleton
 * uses socket as a DatagramSocket and output as a WifiConnectThread for UDP listening, and the
 * width/height constructor pairs an ImageReader with a HandlerThread. Each method casts the fields
 * to its own role's types, so it must only run on an instance set up for that role.
 */
package unnamed;

import android.content.Context;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import com.ralbetia.app.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;

public final class ConnectSocket implements RendererProvider {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully initialized
     * singleton to other threads.
     */
    public static volatile ConnectSocket instance;
    /**
     * A channel name String for TCP channels (Cmd, Video, Media, TTS, VR and Touch are
     * recognized), a private lock object in the ImageReader role, a byte buffer in the singleton,
     * and the owner view or render sink in drawing code.
     */
    public Object name;
    public Object socket;        // Socket, DatagramSocket or HandlerThread depending on use
    /**
     * The buffered input stream for TCP, or the ImageReader or overlay container in rendering
     * roles. On a TCP channel it is null until startCommunication, and reads fail while it is
     * null.
     */
    public Object stream;
    /**
     * The buffered output stream for TCP, the Surface in the ImageReader role, the running
     * WifiConnectThread for UDP, and the FrameBuffer scratch in drainFrames.
     */
    public Object output;
    /**
     * Its meaning depends on the role: started for TCP, listening for UDP, released for the
     * ImageReader role, and a re-entry guard in drainFrames.
     */
    public boolean active;

    /**
     * Static, so once ViewGraphicsLayer construction throws on any instance, every later
     * createRenderer below Android Q goes straight to FallbackGraphicsLayer.
     */
    public static boolean primaryPathEnabled = true;
    public static final ReadBuffer registry = new ReadBuffer();

    public ConnectSocket(int width, int height) {
        name = new Object();
        HandlerThread thread = new HandlerThread("carplay-video-parking");
        thread.start();
        socket = thread;
        // ImageReader rejects sizes below 1, so each dimension is clamped. A 0x720 request becomes
        // a 1x720 reader.
        int safeW = width < 1 ? 1 : width;
        int safeH = height < 1 ? 1 : height;
        try {
            // 34 = ImageFormat.PRIVATE
            ImageReader reader = ImageReader.newInstance(safeW, safeH, 34, 3);
            reader.getClass();
            stream = reader;
            // Image-available callbacks run on the handler thread's looper, not on the caller's
            // thread.
            reader.setOnImageAvailableListener(new ParkingFrameListener(this), new Handler(thread.getLooper()));
            Surface surface = reader.getSurface();
            surface.getClass();
            output = surface;
        } catch (Throwable e) {
            thread.quitSafely();
            throw e;
        }
    }

    @Override
    public void finish(LayerHolder holder) {
        // The done flag, checked under the socket lock, makes finish idempotent: a second call for
        // the same holder does not close it again.
        synchronized (socket) {
            if (!holder.done) {
                holder.done = true;
                holder.close();
            }
        }
    }

    @Override
    public LayerHolder createRenderer() {
        LayerHolder holder;
        synchronized (socket) {
            AndroidOwnerView touchView = (AndroidOwnerView) name;
            GraphicsLayer layer;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                touchView.getUniqueDrawingId();
            }

            // Android Q and later use GraphicsLayerImpl. Older releases try ViewGraphicsLayer
            // unless an earlier failure has cleared primaryPathEnabled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                layer = new GraphicsLayerImpl();
            } else {
                if (primaryPathEnabled) {
                    try {
                        layer = new ViewGraphicsLayer(
                                (AndroidOwnerView) name,
                                new DrawContextFactory(),
                                new CanvasDrawScope()
                        );
                    } catch (Throwable e) {
                        // The failure is recorded statically, and this call then falls back to a
                        // layer hosted in the shared overlay container.
                        primaryPathEnabled = false;
                        layer = new FallbackGraphicsLayer(getOrCreateOverlay((AndroidOwnerView) name));
                    }
                } else {
                    layer = new FallbackGraphicsLayer(getOrCreateOverlay((AndroidOwnerView) name));
                }
            }

            holder = new LayerHolder(layer);
        }
        return holder;
    }

    /**
     * Uses active as a released flag under the name lock. The first call closes the ImageReader
     * and later calls return at once. The finally block quits the handler thread in every case,
     * including when close throws.
     */
    public void release() {
        try {
            synchronized (name) {
                if (active) {
                    return;
                }
                active = true;
                ((ImageReader) stream).close();
            }
        } finally {
            ((HandlerThread) socket).quitSafely();
        }
    }

    /**
     * Must run once per channel. Each call raises ConnectManager.connectedCount under that
     * manager's lock and then stores this channel in the slot that matches its name. An
     * unrecognized name is counted but stored nowhere. A repeated name is counted again and
     * replaces the earlier socket in its slot.
     */
    public void doHandshake() {
        // 完成TCP通道的连接
        AppLog.debug("ConnectSocket", "ConnectSocket do shake hands");

        ConnectManager connectmanager = ConnectManager.getInstance();
        synchronized (connectmanager) {
            connectmanager.connectedCount++;
            AppLog.infoLog("ConnectManager", "[AOA][STEP6] socket ready n=" + connectmanager.connectedCount + "/6 name=" + (String) name);
            // ConnectClient.connected 必须在 6 个 socket 都 ready 后才 true.
            if (connectmanager.connectedCount >= 6) {
                ConnectClient.getInstance().setConnected(true);
                AppLog.infoLog("ConnectManager", "[AOA][STEP6] all sockets ready -> connected");
            }
            try {
                // A null name throws here and is caught and logged below, so that channel is
                // counted but never stored.
                if (((String) name).equals("Cmd")) {
                    connectmanager.cmdSocket = this;
                } else if (((String) name).equals("Video")) {
                    connectmanager.videoSocket = this;
                } else if (((String) name).equals("Media")) {
                    connectmanager.mediaSocket = this;
                }
                else if (((String) name).equals("TTS")) {
                    connectmanager.ttsSocket = this;
                }
                else if (((String) name).equals("VR")) {
                    connectmanager.vrSocket = this;
                }
                else if (((String) name).equals("Touch")) {
                    connectmanager.touchSocket = this;
                }
            } catch (Exception e) {
                AppLog.error("ConnectManager", "add ConnectSocket fail");
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the overlay container on first use and caches it in stream, so later fallback layers
     * share one container added to touchView.
     */
    public SkippedLayoutViewGroup getOrCreateOverlay(AndroidOwnerView touchView) {
        EmptyContainerView emptyContainerView = (EmptyContainerView)this.stream;
        if (emptyContainerView == null) {
            Context context = touchView.getContext();
            EmptyContainerView container = new EmptyContainerView(context);
            // Clipping is turned off so that layer content may draw outside the container's
            // bounds.
            container.setClipChildren(false);
            container.setClipToPadding(false);
            container.setTag(R.id.hide_graphics_layer_in_inspector_tag, Boolean.TRUE);
            // Index -1 appends the container after the view's existing children.
            touchView.addView(container, -1);
            this.stream = container;
            return container;
        }
        return emptyContainerView;
    }

    /**
     * Runs one pointer pass and returns a bit mask. Bit 0 is the offscreen buffer's drain result,
     * bit 1 is set when some consumed change moved, and bit 2 when any change is consumed. For
     * example, drain true plus one consumed moving change gives 1 | 2 | 4 = 7. While a pass is
     * running, active makes a nested call return 0.
     */
    public int drainFrames(TaggedHolder input, AndroidOwnerView view, boolean isChained) {
        OffscreenBuffer frameBuf = (OffscreenBuffer)this.socket;
        FrameBuffer pixelRgba = (FrameBuffer)this.output;
        if (this.active) {
            return 0;
        }

        int activeFlag;
        int movedFlag;
        int consumedFlag;

        try {
            this.active = true;

            TaggedHolder keyedEvents = ((BluetoothSession) this.stream).resolve(input, view);
            FrameList eventList = (FrameList) keyedEvents.state;

            boolean hasPressedEvent = false;
            int eventCount = eventList.size();
            for (int i = 0; i < eventCount; i++) {
                PointerInputChange change = eventList.get(i);
                if (change.pressed || change.previousPressed) {
                    hasPressedEvent = true;
                    break;
                }
            }

            // With no pointer pressed now or in the previous event, such as hover-only input,
            // every change is drawn. Otherwise only changes that just went down are drawn.
            int pressedFlag;
            if (!hasPressedEvent) {
                pressedFlag = 1;
            } else {
                pressedFlag = 0;
            }

            int pointerCount = eventList.size();
            int index = 0;
            while (index < pointerCount) {
                PointerInputChange change = eventList.get(index);
                boolean isTarget = false;
                if (pressedFlag != 0) {
                    isTarget = true;
                } else {
                    if (PointerChanges.changedToDownIgnoreConsumed(change)) {
                        isTarget = true;
                    }
                }

                // The sink writes into the shared pixelRgba buffer. A non-empty result goes to
                // frameBuf under the pointer id with its down state, then is cleared so the next
                // change starts empty.
                if (isTarget) {
                    ((RenderSink) this.name).draw(change.position, pixelRgba, change.type, true);
                    if (!pixelRgba.pixels.isEmpty()) {
                        boolean pressedKey = PointerChanges.changedToDownIgnoreConsumed(change);
                        frameBuf.add(change.pointerId, pixelRgba, pressedKey);
                        pixelRgba.clear();
                    }
                }
                index++;
            }

            if (frameBuf.drain(keyedEvents, isChained)) {
                activeFlag = 1;
            } else {
                activeFlag = 0;
            }

            // set when any moved change is already consumed
            movedFlag = 0;
            int trackCount = eventList.size();
            for (int k = 0; k < trackCount; k++) {
                PointerInputChange change = eventList.get(k);
                if (!OffsetMath.sameAs(PointerChanges.positionChange(change, true), 0L) && change.isConsumed()) {
                    movedFlag = 1;
                    break;
                }
            }

            consumedFlag = 0;
            int updateCount = eventList.size();
            for (int j = 0; j < updateCount; j++) {
                PointerInputChange change = eventList.get(j);
                if (change.isConsumed()) {
                    consumedFlag = 1;
                    break;
                }
            }

            int result = activeFlag | movedFlag << 1 | consumedFlag << 2;
            this.active = false;
            return result;
        } finally {
            // Clears the guard even when resolve, draw or drain throws, so later passes do not
            // keep returning 0.
            this.active = false;
        }
    }

    /**
     * Reads exactly len bytes into data from offset 0, looping because one read may return fewer;
     * data must hold at least len bytes. On success it adds len to the received-byte counter and
     * returns len, and len 0 with an open stream returns 0. On a null stream, end of stream (read
     * returns -1) or any exception it logs, calls handleChannelFailure and returns the last read's
     * value (-1 if none). A failure after a partial read can therefore return a positive count.
     */
    public int readFully(byte[] data, int len) {
        String str = (String) this.name;
        int ret = -1;
        try {
            if (this.stream == null) {
                AppLog.error("ConnectSocket", str + " Receive Data Fail, mInputStream is null");
                throw new IOException();
            }
            int remaining = len;
            int dataLen = 0;
            while (remaining > 0) {
                ret = ((BufferedInputStream)this.stream).read(data, dataLen, remaining);
                if (ret <= 0) {
                    AppLog.error("ConnectSocket", str + " Receive Data Error: ret = " + ret);
                    throw new IOException();
                }
                remaining -= ret;
                dataLen += ret;
            }
            if (dataLen != len) {
                AppLog.error("ConnectSocket", str + " Receive Data Error: dataLen = " + dataLen);
                throw new IOException();
            }
            AppLog.verbose("ConnectSocket", "dataLen == len");
            if (dataLen > 0) {
                SpeedMonitor.bytesReceived.addAndGet(dataLen);
            }
            return dataLen;
        } catch (Exception e) {
            AppLog.error("ConnectSocket", str + " IOException, Receive Data Fail");
            handleChannelFailure();
            e.printStackTrace();
            return ret;
        }
    }

    /**
     * Reads one framed message: an 8-byte header decoded by parseHeader, then exactly msg.length
     * body bytes. It returns null, after logging and handleChannelFailure, on a null stream, end
     * of stream, a read error or a negative length.
     */
    public ProtocolMessage readCarlifeMsg() {
        String str = (String) this.name;
        ProtocolMessage msg = new ProtocolMessage(false);
        try {
            if (this.stream == null) {
                AppLog.error("ConnectSocket", str + " Receive Data Fail, mInputStream is null");
                throw new IOException();
            }
            byte[] head = new byte[8];
            int headRemaining = 8;
            int headLen = 0;
            while (headRemaining > 0) {
                int ret = ((BufferedInputStream)this.stream).read(head, headLen, headRemaining);
                if (ret <= 0) {
                    AppLog.error("ConnectSocket", str + " Receive Carlife Msg Head Error: ret = " + ret);
                    throw new IOException();
                }
                headRemaining -= ret;
                headLen += ret;
            }
            if (headLen != 8) {
                AppLog.error("ConnectSocket", str + " Receive Carlife Msg Head Error: headLen = " + headLen);
                throw new IOException();
            }
            msg.parseHeader(head);
            int totalLen = msg.length;
            if (totalLen < 0) {
                AppLog.error("ConnectSocket", str + " Receive Carlife Msg Head Error: length = " + totalLen);
                throw new IOException();
            }
            // The body buffer starts at no more than 256 KiB and doubles only as data arrives,
            // capped at totalLen, so a large declared length is not allocated before its bytes
            // come. For 600 KiB the buffer goes 256 KiB, then 512 KiB, then 600 KiB. A length of 0
            // gives an empty body and skips the loop.
            byte[] data = new byte[Math.min(totalLen, 256 * 1024)];
            int dataRemaining = totalLen;
            int dataOffset = 0;
            while (dataRemaining > 0) {
                if (dataOffset == data.length) {
                    // Doubling in long avoids int overflow before the totalLen cap is applied.
                    data = Arrays.copyOf(data, (int) Math.min((long) data.length * 2, (long) totalLen));
                }
                // Each read is limited both by the bytes still owed and by the free space left in
                // the buffer.
                int ret = ((BufferedInputStream)this.stream).read(data, dataOffset, Math.min(dataRemaining, data.length - dataOffset));
                if (ret <= 0) {
                    AppLog.error("ConnectSocket", str + " Receive Carlife Msg Data Error: ret = " + ret);
                    throw new IOException();
                }
                dataRemaining -= ret;
                dataOffset += ret;
            }
            if (dataOffset != totalLen) {
                AppLog.error("ConnectSocket", str + " Receive Carlife Msg Data Error: dataLen = " + dataOffset);
                throw new IOException();
            }
            Diagnostics.get().getClass();
            msg.data = data;
            // The received-byte counter includes the 8 header bytes.
            int len = msg.length + 8;
            if (len > 0) {
                SpeedMonitor.bytesReceived.addAndGet(len);
            }
            return msg;
        } catch (Exception e) {
            AppLog.error("ConnectSocket", str + " IOException, Receive Data Fail");
            handleChannelFailure();
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 子通道 read/write 失败时调用.
     *
     * Cmd/Video 是主控制/主视频通路, 失败则调 ConnectClient.disconnect() 整组拆除.
     *
     * Media/TTS/VR/Touch 单个失败只打日志, 不动整连接.
     */
    public void handleChannelFailure() {
        String channelName = (String) this.name;
        try {
            // A null name falls through to the disconnect branch, the same as Cmd and Video.
            if (channelName != null && !"Cmd".equals(channelName) && !"Video".equals(channelName)) {
                AppLog.error("ConnectSocket", channelName.concat(" 通道失败，保留会话（只有 Cmd/Video 失败才拆整个会话）"));
            } else {
                ConnectClient.getInstance().disconnect();
            }
        } catch (Throwable th) {
            Logger.report(th, new StringBuilder("handleChannelFailure err: "), "ConnectSocket");
        }
    }

    /**
     * Runs only while active is false. Socket options are set before the buffered streams wrap the
     * socket. The handshake is counted before the Cmd read thread starts. active is set only after
     * every step succeeds, so a failure leaves it false and the call can be retried. The Video
     * channel gets its reader (CarlifeReadThread kind 8) at the same point.
     */
    public void startCommunication() {
        AppLog.debug("ConnectSocket", "Start Conmunication");
        if (!active) {
            try {
                ((Socket)socket).setTcpNoDelay(true);
                ((Socket)socket).setSendBufferSize(512 * 1024);
                ((Socket)socket).setReceiveBufferSize(512 * 1024);
                // Requires socket to hold a connected Socket. Both directions get 256 KiB buffers.
                stream = new BufferedInputStream(((Socket)socket).getInputStream(), 256*1024);
                output = new BufferedOutputStream(((Socket)socket).getOutputStream(),  256*1024);
                doHandshake();
                AppLog.debug("ConnectSocket", "ConnectSocket after shake hands");
                // Only Cmd and Video start a read thread in this method; other channel names start
                // none here.
                if (((String)name).equals("Cmd")) {
                    CarlifeReadThread readThread = new CarlifeReadThread(this);
                    readThread.start();
                } else if (((String)name).equals("Video")) {
                    new CarlifeReadThread(this, 8).start();
                }
                active = true;
            } catch (Exception e) {
                AppLog.error("ConnectSocket", "Start Conmunication Fail");
                e.printStackTrace();
            }
        }
    }

    /**
     * Synchronized with stopWifiConnectThread so that starts and stops do not interleave. Any
     * previous listener thread is told to stop and interrupted but not joined, so it may briefly
     * run beside the new one.
     */
    public synchronized void startWifiConnectThread() {
        WifiConnectThread thread;
        AppLog.error("WIFIConnectManager", "[WIFI] startWifiConnectThread enter, socket=" + (DatagramSocket)socket + ", thread=" + (WifiConnectThread)output + ((WifiConnectThread)output == null ? "" : ", alive=" + ((WifiConnectThread)output).isAlive()));
        try {
            thread = (WifiConnectThread)output;
            if (thread != null) {
                thread.running = false;
                thread.interrupt();
                output = null;
            }
            DatagramSocket datagramSocket = (DatagramSocket)socket;
            // An open, bound socket is reused. Otherwise an unbound socket is created so reuse-address
            // can be set before binding to UDP 7999.
            if (datagramSocket == null || datagramSocket.isClosed() || !datagramSocket.isBound()) {
                if (datagramSocket != null) {
                    datagramSocket.close();
                }
                socket = new DatagramSocket(null);
                ((DatagramSocket)socket).setReuseAddress(true);
                ((DatagramSocket)socket).bind(new InetSocketAddress(7999));
            }
            // active is set only after the socket is bound. If bind throws, control jumps to the
            // catch with the unbound socket still in socket, and the next call closes and replaces
            // it.
            active = true;
            thread = new WifiConnectThread(this);
            output = thread;
            thread.start();
            AppLog.error("WIFIConnectManager", "[WIFI] startWifiConnectThread ok, listening udp/7999");
        } catch (Exception e) {
            AppLog.error("WIFIConnectManager", "startWifiConnectThread fail");
            e.printStackTrace();
        }
    }

    /**
     * Closes the socket, then the input stream, then the output stream, nulling each one after its
     * close. active becomes false only if all three closes succeed. A close that throws leaves the
     * later fields untouched.
     */
    public void stopCommunication() {
        try {
            Socket tcpSocket = (Socket)this.socket;
            if (tcpSocket != null) {
                tcpSocket.close();
                this.socket = null;
            }
            BufferedInputStream inputStream = (BufferedInputStream)this.stream;
            if (inputStream != null) {
                inputStream.close();
                this.stream = null;
            }
            BufferedOutputStream outputStream = (BufferedOutputStream)this.output;
            if (outputStream != null) {
                outputStream.close();
                this.output = null;
            }
            active = false;
        } catch (Exception e) {
            AppLog.error("ConnectSocket", "Stop Conmunication Fail");
        }
    }

    /**
     * Clears active first, then stops and interrupts the listener thread without joining it, then
     * closes the UDP socket. A thread blocked in receive on that socket gets a SocketException.
     */
    public synchronized void stopWifiConnectThread() {
        AppLog.error("WIFIConnectManager", "[WIFI] stopWifiConnectThread enter");
        active = false;
        try {
            WifiConnectThread mThread = (WifiConnectThread)this.output;
            if (mThread != null) {
                mThread.running = false;
                mThread.interrupt();
                output = null;
            }

            DatagramSocket tmpSocket = (DatagramSocket)this.socket;
            if (tmpSocket != null) {
                tmpSocket.close();
                this.socket = null;
            }
        } catch (Exception e) {
            AppLog.error("WIFIConnectManager", "stopWifiConnectThread fail");
            e.printStackTrace();
        }
    }

    /**
     * Writes the bytes from toBytes and flushes, then writes the body and flushes again when
     * length is positive. Returns length + 8, for example 108 for a 100-byte body, or -1 after
     * handleChannelFailure on any error. No lock is taken, so concurrent callers must serialize
     * their calls to keep each header next to its body.
     */
    public int sendMessage(ProtocolMessage msg) {
        String str = (String)this.name;
        try {
            if (this.output == null) {
                AppLog.error("ConnectSocket", str + " Send Data Fail, mOutputStream is null");
                throw new IOException();
            }
            Diagnostics.get().getClass();
            ((BufferedOutputStream)output).write(msg.toBytes());
            ((BufferedOutputStream)output).flush();
            if (msg.length > 0) {
                ((BufferedOutputStream)output).write(msg.data);
                ((BufferedOutputStream)output).flush();
            }
            int len = msg.length + 8;
            if (len > 0) {
                SpeedMonitor.bytesSent.addAndGet(len);
            }
            return len;
        } catch (Exception e) {
            AppLog.error("ConnectSocket", str + " IOException, Send Data Fail");
            handleChannelFailure();
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Bare constructor used by getInstance, which fills the fields itself.
     */
    public ConnectSocket() {
    }

    /**
     * TCP channel constructor. Only name and socket end up set; the streams stay null until
     * startCommunication.
     */
    public ConnectSocket(String str, Socket s) {
        this.name = "ConnectSocket";
        this.socket = null;
        this.stream = null;
        this.output = null;
        this.active = false;
        new SocketStats();
        new SocketStats();
        this.name = str;
        this.socket = s;
    }

    /**
     * Stores the five arguments in name, socket, stream, output and active, in that order.
     */
    public ConnectSocket(MediaExtractor mediaExtractor, Clock2 clock2, TrackOutput trackSink, ClockSink clockSink, boolean z) {
        this.name = mediaExtractor;
        this.socket = clock2;
        this.stream = trackSink;
        this.output = clockSink;
        this.active = z;
    }

    /**
     * Creates the singleton on first use with double-checked locking. socket and output start
     * null, active starts true, and name holds a 1024-byte buffer.
     */
    public static ConnectSocket getInstance() {
        ConnectSocket s;
        if (instance == null) {
            synchronized (ConnectSocket.class) {
                if (instance == null) {
                    s = new ConnectSocket();
                    s.socket = null;
                    s.stream = null;
                    s.output = null;
                    s.active = true;
                    try {
                        s.name = new byte[1024];
                    } catch (Exception e) {
                        AppLog.error("WIFIConnectManager", "WifiConnectManager create fail");
                        e.printStackTrace();
                    }
                    instance = s;
                    return instance;
                }
            }
        }
        s = instance;
        return s;
    }
}
