package unnamed;

/**
 * Media bytes read in order, with a peek position that can run ahead of the read position.
 * The OrEnd forms give false when the input ends before the first byte (allowEndOfInput).
 */
public interface ExtractorInput {
    int read(byte[] buffer, int offset, int length) throws CodedException, ParsingException, InterruptException, ReadException, ErrorCodeException, SourceException;

    boolean readFullyOrEnd(byte[] buffer, int offset, int length, boolean allowEndOfInput);

    void readFully(byte[] buffer, int offset, int length);

    int skip(int length);

    void skipFully(int length);

    int peek(byte[] buffer, int offset, int length);

    boolean peekFullyOrEnd(byte[] buffer, int offset, int length, boolean allowEndOfInput);

    void peekFully(byte[] buffer, int offset, int length);

    boolean advancePeekPositionOrEnd(int length, boolean allowEndOfInput);

    void advancePeekPosition(int length);

    /** Moves the peek position back to the read position. */
    void endPeek();

    long getPeekPosition();

    long getPosition();

    /** -1 when unknown. */
    long getLength();
}
