/*
 * Mutable holder pairing a pointer change with a time value.
 */
package unnamed;

public final class StreamPosition extends FrameFlows {
    public PointerInputChange change;
    public long time;
}
