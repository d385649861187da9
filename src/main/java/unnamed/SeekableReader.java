package unnamed;

import java.io.EOFException;

/**
 * Reader that reports its format, reads from input and can reposition.
 */
public interface SeekableReader {
    ConstraintsHolder getFormat();

    long read(y71 input) throws EOFException, ds2;

    void seek(long position);
}
