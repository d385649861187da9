package unnamed;

import android.os.Message;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * Two uses under one name: a state of a hierarchical state machine (enter, exit and
 * processMessage, which answers whether it handled the message), and shared statics: the
 * suspended marker of coroutines and Opus packet helpers.
 */
public class CoroutineIntrinsics {
    public static final Object COROUTINE_SUSPENDED = CoroutineMarker.COROUTINE_SUSPENDED;

    /** Changed flags for a restarted composable; see ComposeFlags.updateChanged. */
    public static int updateFlags(int flags) {
        return ComposeFlags.updateChanged(flags);
    }

    public static int updateChangedFlags(int flags) {
        return ComposeFlags.updateChanged(flags);
    }

    public static int flags(int flags) {
        return ComposeFlags.updateChanged(flags);
    }

    public static int changedFlagsOf(int flags) {
        return ComposeFlags.updateChanged(flags);
    }

    public void enter() {
    }

    public void exit() {
    }

    // false hands the message to the parent state.
    public boolean processMessage(Message message) {
        return false;
    }

    public String getName() {
        String name = getClass().getName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /**
     * The duration of an Opus packet from its TOC byte and the next one: frames per packet times
     * the frame duration of the TOC's configuration.
     */
    public static long packetDurationUs(byte toc, byte next) {
        int config = (toc & 0xff) >> 3;
        long frameDurationUs;
        if (config < 12) {
            frameDurationUs = (config & 3) == 3 ? 60000L : 10000L << (config & 3);
        } else if (config < 16) {
            frameDurationUs = 10000L << (config & 1);
        } else {
            frameDurationUs = 2500L << (config & 3);
        }
        int frames;
        switch (toc & 3) {
            case 0:
                frames = 1;
                break;
            case 1:
            case 2:
                frames = 2;
                break;
            default:
                frames = next & 0x3f;
                break;
        }
        return frames * frameDurationUs;
    }

    /**
     * The codec initialization data of an Opus stream: the identification header, its pre-skip in
     * nanoseconds and the 80 ms seek pre-roll in nanoseconds, each as 8 native-order bytes.
     */
    public static ArrayList buildInitializationData(byte[] header) {
        int preSkipSamples = (header[11] & 0xff) << 8 | header[10] & 0xff;
        long preSkipNanos = preSkipSamples * 1000000000L / 48000;
        ArrayList data = new ArrayList(3);
        data.add(header);
        data.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipNanos).array());
        data.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array());
        return data;
    }
}
