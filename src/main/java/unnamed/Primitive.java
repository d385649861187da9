package unnamed;

import java.io.IOException;

/**
 * An ASN.1 value ready to encode. toCanonical gives the form written by a DER visitor.
 */
public abstract class Primitive implements Encodable {
    public abstract Primitive toCanonical();

    public abstract void encode(Chunk out, boolean withTag) throws IOException;

    @Override
    public final Primitive toPrimitive() {
        return this;
    }
}
