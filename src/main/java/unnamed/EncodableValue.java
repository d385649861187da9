package unnamed;

import java.io.IOException;

/**
 * A primitive ASN.1 value: compared by value, encoded with or without its tag.
 */
public abstract class EncodableValue {
    public abstract boolean valueEquals(EncodableValue other);

    public abstract void encode(Chunk out, boolean withTag) throws IOException;

    public abstract boolean isConstructed();

    public abstract int encodedLength(boolean withTag);

    @Override
    public abstract int hashCode();

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof EncodableValue && valueEquals((EncodableValue) other);
    }
}
