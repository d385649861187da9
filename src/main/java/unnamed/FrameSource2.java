/*
 * Opens the stored start/end range as a TaggedObject. Uncompressed, it reads the primary stream's
 * bytes into a primitive object tagged 4. Otherwise it reads all objects from the sink.
 */
package unnamed;

import java.io.IOException;

public final class FrameSource2 extends TaggedFrameSource {
    public final boolean compressed;

    public FrameSource2(int start, int end, boolean compressed, MediaSink sink) {
        super(start, end, sink);
        this.compressed = compressed;
    }

    @Override
    public final EncodedObject open() throws IOException {
        int start = this.start;
        int end = this.end;
        if (!this.compressed) {
            byte[] d = ((DefiniteInputStream) (ProxyInputStream) this.sink.primary).toByteArray();
            return new TaggedObject(4, start, end, new PrimitiveObject(4, d), 2);
        }
        ObjectList r = this.sink.readAll();
        // A single read object is used directly with tag 3; any other count is wrapped in a
        // sequence with tag 4.
        if (r.count == 1) {
            return new TaggedObject(3, start, end, r.get(0), 2);
        } else {
            return new TaggedObject(4, start, end, SequenceFactory.fromVector(r), 2);
        }
    }
}
