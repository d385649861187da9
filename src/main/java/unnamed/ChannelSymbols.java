package unnamed;

/** The cell states and markers of the buffered channel, and its segment size. */
public final class ChannelSymbols {
    /** Cells per segment; the system property tunes it. */
    public static final int SEGMENT_SIZE = SystemPropertyReader.readInt(32, 12, "kotlinx.coroutines.bufferedChannel.segmentSize");
    public static final Symbol RESUMING_BY_RCV = new Symbol("RESUMING_BY_RCV", 4);
    public static final Symbol RESUMING_BY_EB = new Symbol("RESUMING_BY_EB", 4);
    public static final Symbol POISONED = new Symbol("POISONED", 4);
    public static final Symbol DONE_RCV = new Symbol("DONE_RCV", 4);
    public static final Symbol INTERRUPTED_SEND = new Symbol("INTERRUPTED_SEND", 4);
    public static final Symbol INTERRUPTED_RCV = new Symbol("INTERRUPTED_RCV", 4);
    public static final Symbol CHANNEL_CLOSED = new Symbol("CHANNEL_CLOSED", 4);
    public static final Symbol CLOSE_HANDLER_CLOSED = new Symbol("CLOSE_HANDLER_CLOSED", 4);
    public static final Symbol CLOSE_HANDLER_INVOKED = new Symbol("CLOSE_HANDLER_INVOKED", 4);
}
