/*
 * A Source whose content is read through the InputStream returned by openStream.
 */
package unnamed;

import java.io.InputStream;

public interface InputStreamSource extends Source, SourceMarker {
    InputStream openStream();
}
