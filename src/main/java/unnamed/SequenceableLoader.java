package unnamed;

/**
 * Something that loads media in turn with others: it reports how far it has buffered and where it
 * would load next, and is asked to continue. Positions are in microseconds; Long.MIN_VALUE means
 * the end of the source is reached.
 */
public interface SequenceableLoader {
    /** The buffered position, or Long.MIN_VALUE when everything is buffered. */
    long getBufferedPositionUs();

    /** Where the next load would start, or Long.MIN_VALUE when loading is finished. */
    long getNextLoadPositionUs();

    /** Asks to load more; true when a load was started. */
    boolean continueLoading(LoadingInfo loadingInfo);

    boolean isLoading();

    /** Lets the loader drop buffered media it no longer wants, given the playback position. */
    void reevaluateBuffer(long positionUs);
}
