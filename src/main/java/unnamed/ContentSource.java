package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A source of content that can be opened as a stream.
 */
public interface ContentSource
    extends Supertype, StreamOpener {

  int getCount();

  /**
   * Throws IOException when the stream cannot be opened.
   */
  InputStream openStream() throws IOException;
}
