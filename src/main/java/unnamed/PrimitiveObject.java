package unnamed;

import java.util.Arrays;

/** A primitive ASN.1 object: its universal tag and its contents octets. */
public final class PrimitiveObject extends EncodedObject {
    public final int tag;
    public final byte[] contents;

    public PrimitiveObject(int tag, byte[] contents) {
        this.tag = tag;
        this.contents = contents;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrimitiveObject)) {
            return false;
        }
        PrimitiveObject primitive = (PrimitiveObject) other;
        return this.tag == primitive.tag && Arrays.equals(this.contents, primitive.contents);
    }

    @Override
    public final int hashCode() {
        return this.tag * 31 + Arrays.hashCode(this.contents);
    }
}
