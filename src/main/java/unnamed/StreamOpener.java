package unnamed;

import java.io.IOException;

/**
 * Opens a source and returns the loaded object. It may throw IOException.
 */
public interface StreamOpener {
   EncodedObject open() throws IOException;
}
