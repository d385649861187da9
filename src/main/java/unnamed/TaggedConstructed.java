package unnamed;

import java.io.IOException;

/**
 * A definite-length tagged object being read. Primitive contents are wrapped whole as one octet
 * string (implicit); constructed contents are one element (explicit) or a DL sequence of several
 * (implicit).
 */
public final class TaggedConstructed extends TaggedFrameSource {
    public final boolean constructed;

    public TaggedConstructed(int tagClass, int tagNo, boolean constructed, MediaSink sink) {
        super(tagClass, tagNo, sink);
        this.constructed = constructed;
    }

    @Override
    public final EncodedObject open() throws IOException {
        if (!this.constructed) {
            byte[] contents = ((DefiniteInputStream) this.sink.primary).toByteArray();
            return new TaggedObject(4, this.start, this.end, new PrimitiveObject(4, contents), 1);
        }
        ObjectList elements = this.sink.readAll();
        if (elements.count == 1) {
            return new TaggedObject(3, this.start, this.end, elements.get(0), 1);
        }
        return new TaggedObject(4, this.start, this.end, new ConstructedObject(3, elements), 1);
    }
}
