/*
 * Declares the calls an extractor supports: binding an output, sniffing an input, reading into a
 * buffer, seeking by position and time, and release; implementations that don't override getTracks
 * return Lists2.EMPTY.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.List;

public interface MediaExtractor {

  void init(ExtractorOutput output);

  boolean sniff(ExtractorInput io) throws EOFException;

  int read(ExtractorInput parameters, ReadBuffer seekPosition) throws IOException;

  void seek(long position, long timeUs);

  void release();

  default List getTracks() {
    return Lists2.EMPTY;
  }
}
