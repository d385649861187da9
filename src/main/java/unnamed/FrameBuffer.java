package unnamed;

import com.baidu.carlife.protobuf.CarlifeMusicInitProto;
import com.google.protobuf.InvalidProtocolBufferException;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The read buffers of one audio channel. A frame starts with a 12-byte header: BE32 payload
 * length, BE32 timestamp, BE32 frame type. Init frames carry the stream format (sample rate,
 * channel config, sample format); the media channel keeps it in sampleRate/channelConfig/
 * sampleFormat, the voice channels in initA/initB/initC. Used for pointer input instead, it is
 * the reused list of samples one pointer produced (pixels).
 */
public final class FrameBuffer {
    public final byte[] header = new byte[12];
    public final byte[] initPayload = new byte[1024];
    public final byte[] audioPayload = new byte[1024];
    private final ByteBuffer reader = ByteBuffer.wrap(this.header);
    private int lastLength;
    public int sampleRate;
    public int channelConfig;
    public int sampleFormat;
    public int initA;
    public int initB;
    public int initC;
    public final ArrayList pixels = new ArrayList();

    public final void clear() {
        this.pixels.clear();
    }

    /** The frame type; leaves the reader behind the header. */
    public final int readType() {
        this.reader.position(8);
        return this.reader.getInt();
    }

    /** Back to the start of the header, where the length is. */
    public final void skip() {
        this.reader.rewind();
    }

    public final int readLength() {
        this.lastLength = this.reader.getInt();
        return this.lastLength;
    }

    /** Reads the format from the init payload just received; 16 kHz mono 16-bit when unreadable. */
    public final void parseInit() {
        int length = Math.max(0, Math.min(this.lastLength, this.initPayload.length));
        try {
            CarlifeMusicInitProto.CarlifeMusicInit init = CarlifeMusicInitProto.CarlifeMusicInit.parseFrom(Arrays.copyOf(this.initPayload, length));
            this.initA = init.getSampleRate();
            this.initB = init.getChannelConfig();
            this.initC = init.getSampleFormat();
        } catch (InvalidProtocolBufferException e) {
            Logger2.error("FrameBuffer", "bad audio init frame: " + e);
            this.initA = 16000;
            this.initB = 1;
            this.initC = 16;
        }
    }
}
