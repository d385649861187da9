/*
 * Input stream that marks its start with an unlimited read limit, so seekTo can reach any absolute
 * offset. A backward seek resets to the start and skips offset bytes, while a forward seek skips
 * only the gap; for example, moving from 100 to 150 skips 50.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableDataInputStream extends OrderedInputBase {
    public SeekableDataInputStream(byte[] buffer) {
        super(buffer);
        this.input.mark(Integer.MAX_VALUE);
    }

    public SeekableDataInputStream(InputStream inputStream) {
        super(inputStream);
        if (!inputStream.markSupported()) {
            Logger3.fail("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
            throw null;
        }
        this.input.mark(Integer.MAX_VALUE);
    }

    public final void seekTo(long offset) throws IOException {
        int i = this.position;
        if (i > offset) {
            this.position = 0;
            this.input.reset();
        } else {
            offset -= i;
        }
        skipBytes((int) offset);
    }
}
