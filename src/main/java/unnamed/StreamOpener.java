package unnamed;

import java.io.IOException;

/**
 * Opens a source and returns an OpenResult. It may throw IOException.
 */
public interface StreamOpener {
   OpenResult open() throws IOException;
}
