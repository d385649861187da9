package unnamed;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdbConnection implements Closeable {
    // ADB command words (ASCII, little-endian)
    private static final int CNXN = 1314410051;
    private static final int AUTH = 1213486401;
    private static final int STLS = 1397511251;
    private static final int OPEN = 1313165391;
    private static final int OKAY = 1497451343;
    private static final int WRTE = 1163154007;
    private static final int CLSE = 1163086915;

    public final KeyPair keyPair;
    public final String host;
    public final int port;

    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    
    public volatile Socket socket;
    public BufferedInputStream input;
    public OutputStream output;
    public int localId = 1;

    public AdbConnection(KeyPair keyPair, String host, int port) {
        this.keyPair = Objects.requireNonNull(keyPair);
        this.host = Objects.requireNonNull(host);
        this.port = port;
    }

    public final void cancel() {
        cancelled.set(true);
        try {
            Socket s = socket;
            if (s != null) {
                s.close();
            }
        } catch (Throwable e) {
            // ignored
        }
    }

    @Override
    public final synchronized void close() {
        disconnect();
    }

    public final void disconnect() {
        try {
            Socket s = socket;
            if (s != null) {
                s.close();
            }
        } catch (Throwable e) {
            // ignored
        }
        socket = null;
        input = null;
        output = null;
        localId = 1;
    }

    public final synchronized PairingStatus connect(boolean freshPair) {
        if (cancelled.get()) return PairingStatus.UNREACHABLE;
        Socket current = socket;
        if (current != null && !current.isClosed()) return PairingStatus.READY;

        try {
            InetSocketAddress address = new InetSocketAddress(host, port);
            Socket s = new Socket();
            socket = s;
            
            if (cancelled.get()) throw new IOException("ADB operation cancelled");

            s.connect(address, 2000);
            s.setSoTimeout(5000);
            s.setTcpNoDelay(true);
            socket = s;
            
            this.input = new BufferedInputStream(s.getInputStream());
            this.output = s.getOutputStream();
            
            writeMessage(new AdbMessage(CNXN, 0x1000000, Objects.requireNonNull("host::\u0000".getBytes(TextEncoding.UTF_8)), 0x40000));
            
            PairingStatus auth = authenticate(freshPair);
            if (auth != PairingStatus.READY) {
                disconnect();
            }
            return auth;
        } catch (SocketTimeoutException e) {
            disconnect();
            return freshPair ? PairingStatus.NOT_APPROVED : PairingStatus.UNREACHABLE;
        } catch (IOException e) {
            disconnect();
            return PairingStatus.UNREACHABLE;
        } catch (Throwable e) {
            disconnect();
            throw sneakyThrow(e);
        }
    }

    public final PairingStatus authenticate(boolean freshPair) throws IOException {
        PairingStatus deniedStatus = PairingStatus.NOT_APPROVED;
        PairingStatus readyStatus = PairingStatus.READY;

        AdbMessage response = readMessage();
        if (response.command == STLS) {
            return PairingStatus.UNSUPPORTED;
        }
        if (response.command == CNXN) {
            return readyStatus;
        }
        if (response.command != AUTH || response.arg0 != 1) {
            return PairingStatus.UNREACHABLE;
        }

        PrivateKey privateKey = keyPair.getPrivate();
        byte[] signature;
        try {
            Signature signer = Signature.getInstance("NONEwithRSA");
            signer.initSign(privateKey);
            signer.update(ArrayHelpers.concat(AdbKeys.SHA1_PREFIX, response.payload));
            signature = signer.sign();
        } catch (GeneralSecurityException e) {
            throw sneakyThrow(e);
        }

        writeMessage(new AdbMessage(AUTH, 2, signature, 0));

        if (readMessage().command == CNXN) return readyStatus;
        if (!freshPair) return deniedStatus;

        // Send the public key in the Android RSA key layout so the device can ask for approval
        RSAPublicKey pub = (RSAPublicKey) keyPair.getPublic();
        BigInteger modulus = pub.getModulus();
        BigInteger radix32 = BigInteger.ONE.shiftLeft(32);
        BigInteger n0inv = radix32.subtract(modulus.mod(radix32).modInverse(radix32));
        BigInteger rb = BigInteger.ONE.shiftLeft(4096).mod(modulus);

        ByteBuffer keyBuffer = ByteBuffer.allocate(524).order(ByteOrder.LITTLE_ENDIAN);
        keyBuffer.putInt(64);
        keyBuffer.putInt(n0inv.intValue());
        keyBuffer.put(AdbKeys.toLittleEndian(modulus));
        keyBuffer.put(AdbKeys.toLittleEndian(rb));
        keyBuffer.putInt(pub.getPublicExponent().intValue());
        
        int[] base64Table = Codec.DEFAULT_TABLE;
        String encoded = Codec.encode(keyBuffer.array());
        byte[] keyPayload = (encoded + " diplay@headunit\u0000").getBytes(TextEncoding.UTF_8);
        writeMessage(new AdbMessage(AUTH, 3, keyPayload, 0));

        BufferedInputStream inStream = input;
        if (inStream == null) {
            StateChecks.fail("not connected");
            return null;
        }
        
        long deadline = System.nanoTime() + 60_000_000_000L;
        Socket s = socket;
        if (s != null) s.setSoTimeout(1000);
        
        try {
            while (System.nanoTime() < deadline) {
                inStream.mark(262168);
                try {
                    return readMessage().command == CNXN ? readyStatus : deniedStatus;
                } catch (SocketTimeoutException e) {
                    inStream.reset();
                    // Probe with a fresh connection whether the key has been accepted meanwhile
                    boolean approved;
                    try (AdbConnection temp = new AdbConnection(keyPair, host, port)) {
                        approved = temp.connect(false) == readyStatus;
                    }
                    if (approved) {
                        disconnect();
                        return connect(false);
                    }
                }
            }
            return deniedStatus;
        } finally {
            s = socket;
            if (s != null) s.setSoTimeout(5000);
        }
    }

    public final AdbMessage readMessage() throws IOException {
        BufferedInputStream inStream = input;
        if (inStream == null) {
            StateChecks.fail("not connected");
            return null;
        }
        
        byte[] headerBytes = new byte[24];
        int pos = 0;
        while (pos < headerBytes.length) {
            int bytes = inStream.read(headerBytes, pos, headerBytes.length - pos);
            if (bytes < 0) throw new EOFException("ADB stream ended");
            pos += bytes;
        }
        
        ByteBuffer header = ByteBuffer.wrap(headerBytes).order(ByteOrder.LITTLE_ENDIAN);
        int cmdCode = header.getInt();
        int firstArg = header.getInt();
        int secondArg = header.getInt();
        int payloadSize = header.getInt();
        header.getInt();
        int cmdCheck = header.getInt();
        
        if (cmdCheck != ~cmdCode || payloadSize < 0 || payloadSize > 262144) {
            StateChecks.fail("bad ADB header");
            return null;
        }
        
        byte[] content = new byte[payloadSize];
        int offset = 0;
        while (offset < content.length) {
            int count = inStream.read(content, offset, content.length - offset);
            if (count < 0) throw new EOFException("ADB stream ended");
            offset += count;
        }
        
        return new AdbMessage(cmdCode, firstArg, content, secondArg);
    }

    public final void writeMessage(AdbMessage msg) {
        try {
            OutputStream out = output;
            if (out == null) {
                StateChecks.fail("not connected");
                return;
            }
            
            byte[] data = msg.payload;
            int checksum = 0;
            for (byte b : data) {
                checksum += b & 0xFF;
            }
            
            ByteBuffer packet = ByteBuffer.allocate(data.length + 24).order(ByteOrder.LITTLE_ENDIAN);
            packet.putInt(msg.command);
            packet.putInt(msg.arg0);
            packet.putInt(msg.arg1);
            packet.putInt(data.length);
            packet.putInt(checksum);
            packet.putInt(~msg.command);
            packet.put(data);
            
            byte[] raw = packet.array();
            out.write(raw);
            out.flush();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public final synchronized String shell(int timeoutMs, String cmd) {
        Objects.requireNonNull(cmd);
        if (cancelled.get()) return null;
        
        Socket s = socket;
        if ((s == null || s.isClosed()) && connect(false) != PairingStatus.READY) {
            return null;
        }
        
        try {
            if (1 > timeoutMs || timeoutMs >= 30001) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            
            Socket socketRef = socket;
            if (socketRef != null) socketRef.setSoTimeout(timeoutMs);
            
            int activeId = localId++;
            byte[] cmdPayload = ("shell:" + cmd + "\u0000").getBytes(TextEncoding.UTF_8);
            writeMessage(new AdbMessage(OPEN, activeId, cmdPayload, 0));
            
            StringBuilder resultBuilder = new StringBuilder();
            boolean stream_closed = false;
            int remoteId = 0;
            
            while (!stream_closed) {
                AdbMessage msg = readMessage();
                if (msg.command == OKAY && msg.arg1 == activeId) {
                    remoteId = msg.arg0;
                } else if (msg.command == WRTE && msg.arg1 == activeId) {
                    resultBuilder.append(new String(msg.payload, TextEncoding.UTF_8));
                    writeMessage(new AdbMessage(OKAY, activeId, new byte[0], msg.arg0));
                } else if (msg.command == CLSE && msg.arg1 == activeId) {
                    if (remoteId != 0) {
                        writeMessage(new AdbMessage(CLSE, activeId, new byte[0], remoteId));
                    }
                    stream_closed = true;
                } else if (msg.command == WRTE) {
                    // Data for a stream we do not own: close it
                    writeMessage(new AdbMessage(CLSE, msg.arg1, new byte[0], msg.arg0));
                }
            }
            
            String finalOutput = StringSearch.trim(resultBuilder.toString()).toString();
            Socket activeSocket = socket;
            if (activeSocket != null) activeSocket.setSoTimeout(5000);
            return finalOutput;
        } catch (IOException e) {
            disconnect();
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
