/*
 * Reader contract: report the format, read from extractor input, and seek to a position.
 */
package unnamed;

import java.io.EOFException;

public interface SeekableReader {
    ConstraintsHolder getFormat();

    long read(ExtractorInput input) throws EOFException, ParsingException;

    void seek(long position);
}
