package unnamed;

import android.content.Context;

import com.evvelin.xcertplay.WheelKeyService;

/**
 * Small helpers of unrelated users: the work key of a work spec, the rounded rectangle with one
 * radius, the PCR of a transport stream packet and the wheel-key remapping check. PipelineStage
 * extends it.
 */
public class KeyFactory2 {

    /** The key of a work spec: its id and generation. */
    public static final WorkKey keyOf(WorkSpec2 workSpec) {
        return new WorkKey(workSpec.id, workSpec.generation);
    }

    /** A rounded rectangle whose four corners share one radius (x in the high 32 bits, y low). */
    public static final RoundRect build(float left, float top, float right, float bottom, long radius) {
        return new RoundRect(left, top, right, bottom, radius, radius, radius, radius);
    }

    /**
     * The program clock reference of the 188-byte packet at packetStart when its PID is pcrPid and
     * its adaptation field carries one; otherwise -9223372036854775807L (unset).
     */
    public static final long readTimestamp(ByteReader packet, int packetStart, int pcrPid) {
        packet.setPosition(packetStart);
        if (packet.bytesLeft() < 5) {
            return -9223372036854775807L;
        }
        int header = packet.readInt();
        // The transport error indicator marks a damaged packet.
        if ((header & 0x800000) != 0) {
            return -9223372036854775807L;
        }
        int pid = (header & 0x1fff00) >> 8;
        // Bit 0x20 says an adaptation field follows the header.
        if (pid != pcrPid || (header & 0x20) == 0) {
            return -9223372036854775807L;
        }
        int adaptationLength = packet.readUnsignedByte();
        if (adaptationLength >= 7 && packet.bytesLeft() >= 7) {
            int flags = packet.readUnsignedByte();
            if ((flags & 0x10) != 0) {
                byte[] pcr = new byte[6];
                packet.readBytes(pcr, 0, 6);
                // The 33-bit base: 4 bytes and the top bit of the fifth.
                return (pcr[0] & 0xffL) << 25 | (pcr[1] & 0xffL) << 17 | (pcr[2] & 0xffL) << 9
                        | (pcr[3] & 0xffL) << 1 | (pcr[4] & 0xffL) >> 7;
            }
        }
        return -9223372036854775807L;
    }

    /**
     * True while the wheel key service is running during a CarPlay session: it then takes the
     * wheel keys and sends them on as their roles, so a key cannot be learnt.
     */
    public static final boolean isRemapping(Context context) {
        return WheelKeyService.activeService != null && WheelSettings.isConnectedMode(context);
    }
}
