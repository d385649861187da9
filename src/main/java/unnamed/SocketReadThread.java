/*
 * Relays one named channel's frames from a loopback TCP client out through
 * AoaController.bulkTransferOut. The constructor picks a port and a channel number from the name
 * and opens a server socket on 127.0.0.1. run then accepts a single client, reads length-prefixed
 * frames into a buffer that grows as needed, and sends each frame with an 8-byte reply header. The
 * running flag is shared with close: close clears it so the loop stops quietly. Any read, size or
 * transfer failure seen while the flag is still set asks ConnectClient to reconnect.
 */
package unnamed;

import android.os.SystemClock;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public final class SocketReadThread extends Thread {
    public int msgLen;
    public int headerLen;
    public BufferedInputStream inputStream;
    public int totalLen;
    /**
     * Holds the header followed by the payload of the current frame. It starts at 12 bytes and
     * only ever grows.
     */
    public byte[] headerBuf;
    public String threadName;
    public int port;
    public Socket clientSocket;
    public BufferedOutputStream outputStream;
    /**
     * Bytes 4 to 7 are rewritten for every frame with that frame's total length, big-endian.
     */
    public final byte[] replyHeader;
    public String channelName;
    public ServerSocket serverSocket;
    /**
     * Volatile so that a close called from another thread is seen by the read loop and by the
     * exception handler.
     */
    public volatile boolean running;

    public SocketReadThread(final String channelName) {
        this.msgLen = -1;
        this.totalLen = -1;
        this.serverSocket = null;
        this.headerBuf = new byte[12];
        this.replyHeader = new byte[8];
        int port = -1;
        this.port = -1;
        this.channelName = null;
        this.threadName = null;
        this.running = false;
        this.clientSocket = null;
        this.inputStream = null;
        this.outputStream = null;
        this.headerLen = -1;
        this.threadName = channelName.concat("SocketReadThread");
        this.setName(this.threadName);
        this.channelName = channelName;
        // An unrecognised name keeps port -1 and channel number 0. ServerSocket rejects port -1
        // with an exception, which is logged and leaves running false, so run returns at once.
        if (channelName.equals("Cmd")) {
            port = 7200;
        }
        else if (channelName.equals("Video")) {
            port = 8200;
        }
        else if (channelName.equals("Media")) {
            port = 9200;
        }
        else if (channelName.equals("TTS")) {
            port = 9201;
        }
        else if (channelName.equals("VR")) {
            port = 9202;
        }
        else if (channelName.equals("Touch")) {
            port = 9300;
        }
        this.port = port;
        int n;
        if (channelName.equals("Cmd")) {
            n = 1;
        }
        else if (channelName.equals("Video")) {
            n = 2;
        }
        else if (channelName.equals("Media")) {
            n = 3;
        }
        else if (channelName.equals("TTS")) {
            n = 4;
        }
        else if (channelName.equals("VR")) {
            n = 5;
        }
        else {
            n = 0;
            if (channelName.equals("Touch")) {
                n = 6;
            }
        }
        // The first four bytes of the reply header identify the channel
        System.arraycopy(AtomicQueueSynchronizer.toBytes(n), 0, this.replyHeader, 0, 4);
        try {
            this.serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
            this.running = true;
            AppLog.debug("AOAConnectManager", "[CH][" + this.threadName + "] listening on 127.0.0.1:" + port + " t=" + SystemClock.elapsedRealtime());
        }
        catch (Exception ex) {
            AppLog.error("AOAConnectManager", "Create " + this.threadName + " fail, port=" + this.port);
            ex.printStackTrace();
        }
    }

    /**
     * Clearing running first makes run treat the socket exceptions that follow as a requested stop
     * rather than a reason to reconnect. Closing the server socket also ends a pending accept with
     * an exception.
     */
    public final void close() {
        this.running = false;
        try {
            if (this.serverSocket != null) {
                this.serverSocket.close();
                this.serverSocket = null;
            }
            if (this.clientSocket != null) {
                this.clientSocket.close();
                this.clientSocket = null;
            }
            if (this.inputStream != null) {
                this.inputStream.close();
                this.inputStream = null;
            }
            if (this.outputStream != null) {
                this.outputStream.close();
                this.outputStream = null;
            }
        }
        catch (Exception ex) {
            AppLog.error("AOAConnectManager", "Close " + this.threadName + " fail");
        }
        try {
            this.interrupt();
        }
        catch (Exception ex2) {}
    }

    /**
     * Loops until exactly len bytes are stored from off, because a single read may return fewer.
     * It returns len on success, and -1 after logging when the stream is missing, the stream ends
     * or any exception occurs. A len of 0 skips the loop and returns 0, which lets an empty
     * payload through.
     */
    public final int readFully(final byte[] buf, final int off, final int len) {
        final String threadName = this.threadName;
        try {
            if (this.inputStream == null) {
                throw new IOException();
            }
            int total = 0;
            for (int remaining = len; remaining > 0; ) {
                final int read = this.inputStream.read(buf, off + total, remaining);
                // read returns -1 at end of stream, when the client closes. It cannot return 0
                // here because remaining is positive.
                if (read <= 0) {
                    AppLog.error("AOAConnectManager", threadName + " up-relay Receive Error: ret = " + read);
                    throw new IOException();
                }
                remaining -= read;
                total += read;
            }
            if (total != len) {
                AppLog.error("AOAConnectManager", threadName + " up-relay dataLen = " + total);
                throw new IOException();
            }
            return total;
        }
        catch (Exception ex) {
            AppLog.error("AOAConnectManager", threadName + " up-relay read fail");
            return -1;
        }
    }

    /**
     * Writes the first count bytes of buf and flushes them at once through the buffered stream.
     * Errors, including a missing stream before a client connects, are logged and swallowed, so
     * callers get no failure signal.
     */
    public final void send(final byte[] buf, final int count) {
        final String threadName = this.threadName;
        try {
            if (this.outputStream != null) {
                this.outputStream.write(buf, 0, count);
                this.outputStream.flush();
                return;
            }
            AppLog.error("AOAConnectManager", threadName + " Send Data Fail, mOutputStream is null");
            throw new IOException();
        }
        catch (Exception ex) {
            AppLog.error("AOAConnectManager", threadName + " IOException, Send Data Fail");
            ex.printStackTrace();
        }
    }

    @Override
    public final void run() {
        AppLog.debug("AOAConnectManager", "[CH][" + this.threadName + "] begin accept t=" + SystemClock.elapsedRealtime());
        // Breaking out of this labeled block marks an abnormal exit and reaches the reconnect
        // check below. Leaving the loop because running was cleared returns without that check.
        abnormalExit: {
            try {
                if (this.serverSocket == null || !this.running) {
                    return;
                }
                // accept blocks until one client connects; this thread serves only that client and
                // never accepts again.
                this.clientSocket = this.serverSocket.accept();
                if (this.clientSocket == null) {
                    AppLog.error("AOAConnectManager", this.threadName + " accept fail");
                    return;
                }
                AppLog.debug("AOAConnectManager", "[CH][" + this.threadName + "] client connected t=" + SystemClock.elapsedRealtime());
                this.clientSocket.setTcpNoDelay(true);
                // The send and receive buffers are each set to 524288 bytes, that is 512 KiB.
                this.clientSocket.setSendBufferSize(524288);
                this.clientSocket.setReceiveBufferSize(524288);
                this.inputStream = new BufferedInputStream(this.clientSocket.getInputStream());
                this.outputStream = new BufferedOutputStream(this.clientSocket.getOutputStream());
                // Cmd and Touch use an 8-byte header with a 16-bit length, the others a 12-byte header with a 32-bit length
                final boolean shortHeader = this.channelName.equals("Cmd") || this.channelName.equals("Touch");
                while (this.running) {
                    final byte[] headerBuf = this.headerBuf;
                    if (shortHeader) {
                        if (this.readFully(headerBuf, 0, 8) < 0) {
                            break abnormalExit;
                        }
                        this.headerLen = 8;
                        final byte[] headerBuf2 = this.headerBuf;
                        // Example: header bytes 0x01 0x2C give msgLen 300, so totalLen is 8 + 300
                        // = 308.
                        this.msgLen = ((headerBuf2[0] & 0xFF) << 8 | (headerBuf2[1] & 0xFF));
                    }
                    else {
                        if (this.readFully(headerBuf, 0, 12) < 0) {
                            break abnormalExit;
                        }
                        this.headerLen = 12;
                        final byte[] headerBuf3 = this.headerBuf;
                        // The four bytes are read big-endian. A first byte of 0x80 or more makes
                        // the int negative, which the range check below rejects.
                        this.msgLen = ((headerBuf3[0] & 0xFF) << 24 | (headerBuf3[1] & 0xFF) << 16 | (headerBuf3[2] & 0xFF) << 8 | (headerBuf3[3] & 0xFF));
                    }
                    // A payload above 4194304 bytes (4 MiB) ends the channel instead of growing
                    // the buffer further.
                    if (this.msgLen < 0 || this.msgLen > 4194304) {
                        AppLog.error("AOAConnectManager", this.threadName + " invalid lenMsgData=" + this.msgLen + " (max=4194304), abort channel");
                        break abnormalExit;
                    }
                    this.totalLen = this.headerLen + this.msgLen;
                    this.replyHeader[4] = (byte)(this.totalLen >>> 24);
                    this.replyHeader[5] = (byte)(this.totalLen >>> 16);
                    this.replyHeader[6] = (byte)(this.totalLen >>> 8);
                    this.replyHeader[7] = (byte)this.totalLen;
                    // The buffer is reallocated only when a frame is larger than any before it,
                    // and the header bytes already read are kept at the front. The payload is then
                    // read directly after them.
                    if (this.headerBuf.length < this.totalLen) {
                        final byte[] headerBuf4 = this.headerBuf;
                        System.arraycopy(headerBuf4, 0, this.headerBuf = new byte[this.totalLen], 0, this.headerLen);
                    }
                    if (this.readFully(this.headerBuf, this.headerLen, this.msgLen) < 0) {
                        break abnormalExit;
                    }
                    // The reply header and the whole buffer, header included, are sent together
                    // with totalLen. A negative result aborts the channel.
                    if (AoaController.getInstance().bulkTransferOut(this.totalLen, this.replyHeader, this.headerBuf) < 0) {
                        AppLog.error("AOAConnectManager", this.threadName + " bulkTransferOut fail");
                        break abnormalExit;
                    }
                }
                // Reached when close cleared running between frames, so no reconnect is requested.
                return;
            }
            catch (Exception ex2) {
                AppLog.error("AOAConnectManager", "get Exception in " + this.threadName);
                ex2.printStackTrace();
                // A failure after close, such as accept or read throwing on a closed socket, finds
                // running false and triggers no reconnect.
                if (this.running) {
                    AppLog.traceError("AOAConnectManager", "[CH][" + this.threadName + "] abnormal exit, trigger reconnect");
                    ConnectClient.getInstance().triggerReconnect();
                }
                return;
            }
        }
        if (this.running) {
            AppLog.traceError("AOAConnectManager", "[CH][" + this.threadName + "] abnormal exit, trigger reconnect");
            ConnectClient.getInstance().triggerReconnect();
        }
    }
}
