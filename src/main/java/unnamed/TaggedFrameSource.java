package unnamed;

import java.io.IOException;

/**
 * A tagged object being read: its tag class (start), tag number (end) and the nested reader of
 * its contents. Loading it opens it.
 */
public abstract class TaggedFrameSource implements Supertype, StreamOpener {
    public final int start;
    public final int end;
    public final MediaSink sink;

    public TaggedFrameSource(int start, int end, MediaSink sink) {
        this.start = start;
        this.end = end;
        this.sink = sink;
    }

    @Override
    public final EncodedObject encode() throws IOException {
        return open();
    }
}
