package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Reads the iAP2 link packets that come over a tunnel stream on its own thread and puts together
 * the files of the file transfer session; a finished file goes to onArtwork as an
 * Iap2ArtworkTransfer when deliverArtwork is set. The thread ends at the end of the stream or when
 * it is interrupted, which closes the stream (a blocked read would not see the interrupt).
 */
public final class TunnelStreamReader {
    /** The limits a reader works with. */
    public static final class Config {
        /** The session id the link gave the file transfer session. */
        public final int fileTransferSession;
        /** A file larger than this is dropped. */
        public final int maxFileBytes;

        public Config(int fileTransferSession, int maxFileBytes) {
            this.fileTransferSession = fileTransferSession;
            this.maxFileBytes = maxFileBytes;
        }
    }

    public static final Config DEFAULT_CONFIG = new Config(2, 8 << 20);

    // iAP2 file transfer datagram control byte: first and last data datagram bits, and the setup,
    // cancel and failure commands.
    private static final int FIRST = 0x80;
    private static final int LAST = 0x40;
    private static final int SETUP = 0x04;
    private static final int CANCEL = 0x02;
    private static final int FAILURE = 0x06;

    public final BlockingDuplexByteStream stream;
    public final Config config;
    public final boolean deliverArtwork;
    public final Function1 onArtwork;
    public final Thread thread;
    private final HashMap<Integer, ByteArrayOutputStream> transfers = new HashMap<>();

    public TunnelStreamReader(BlockingDuplexByteStream stream, Config config, boolean deliverArtwork, Function1 onArtwork) {
        this.stream = stream;
        this.config = config;
        this.deliverArtwork = deliverArtwork;
        this.onArtwork = onArtwork;
        this.thread = new Thread(this::readLoop, "iap2-tunnel-reader") {
            @Override
            public void interrupt() {
                super.interrupt();
                stream.close();
            }
        };
        this.thread.setDaemon(true);
    }

    private void readLoop() {
        byte[] header = new byte[9];
        try {
            while (!Thread.currentThread().isInterrupted()) {
                if (!readFully(header, 9)) {
                    return;
                }
                // Link packet: FF 5A, total length (BE16), control, sequence, ack, session id,
                // header checksum; a payload follows with its own checksum byte.
                if ((header[0] & 0xff) != 0xff || (header[1] & 0xff) != 0x5a) {
                    AppLog.error("TunnelStreamReader", "lost iAP2 packet sync");
                    return;
                }
                int total = ((header[2] & 0xff) << 8) | (header[3] & 0xff);
                int payloadLength = total > 9 ? total - 10 : 0;
                if (total > 9) {
                    byte[] rest = new byte[total - 9];
                    if (!readFully(rest, rest.length)) {
                        return;
                    }
                    if ((header[7] & 0xff) == this.config.fileTransferSession && payloadLength >= 2) {
                        onFileTransferDatagram(rest, payloadLength);
                    }
                }
            }
        } catch (IOException e) {
            // The stream closed under the reader, as an interrupt does.
        } finally {
            this.stream.close();
        }
    }

    private boolean readFully(byte[] buffer, int length) throws IOException {
        int offset = 0;
        while (offset < length) {
            int count = this.stream.read(buffer, offset, length - offset);
            if (count < 0) {
                return false;
            }
            offset += count;
        }
        return true;
    }

    private void onFileTransferDatagram(byte[] payload, int length) {
        int id = payload[0] & 0xff;
        int control = payload[1] & 0xff;
        if (control == SETUP || control == CANCEL || control == FAILURE) {
            // A new setup starts the file again; a cancel or failure drops it.
            this.transfers.remove(id);
            return;
        }
        if ((control & (FIRST | LAST)) == 0 && control != 0) {
            // The other commands (start, pause, success) carry no data.
            return;
        }
        ByteArrayOutputStream data = this.transfers.get(id);
        if (data == null && this.transfers.containsKey(id) && (control & FIRST) == 0) {
            // The file grew past maxFileBytes; the rest of its datagrams are dropped too.
            if ((control & LAST) != 0) {
                this.transfers.remove(id);
            }
            return;
        }
        if ((control & FIRST) != 0 || data == null) {
            data = new ByteArrayOutputStream();
            this.transfers.put(id, data);
        }
        data.write(payload, 2, length - 2);
        if (data.size() > this.config.maxFileBytes) {
            this.transfers.put(id, null);
            return;
        }
        if ((control & LAST) != 0) {
            this.transfers.remove(id);
            if (this.deliverArtwork) {
                this.onArtwork.invoke(new Iap2ArtworkTransfer(id, data.toByteArray()));
            }
        }
    }
}
