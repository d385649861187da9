package unnamed;

import java.util.ArrayDeque;

/**
 * Packets waiting to be sent, with the bytes they hold; a closed or stopped queue takes none
 * (DispatchTask kind 28 checks the limits before a packet is added).
 */
public final class PacketQueue {
    public final ArrayDeque<byte[]> packets = new ArrayDeque<>();
    public int pendingBytes;
    public boolean closed;
    public boolean stopped;
}
