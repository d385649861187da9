/*
 * Declares a sink whose flush may throw IOException and whose release throws no checked exception.
 */
package unnamed;

import java.io.IOException;

public interface StreamSink {
    void flush() throws IOException;

    void release();
}
