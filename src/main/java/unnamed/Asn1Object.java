package unnamed;

import java.io.IOException;

/**
 * A primitive ASN.1 value: compared by value, encoded with or without its tag.
 */
public abstract class Asn1Object {
    public abstract boolean valueEquals(Asn1Object other);

    public abstract void encodeTo(Chunk chunk, boolean withTag) throws IOException;

    public abstract boolean isConstructed();

    public abstract int encodedLength(boolean withTag);

    @Override
    public abstract int hashCode();

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof Asn1Object && valueEquals((Asn1Object) other);
    }

    @Override
    public abstract String toString();
}
