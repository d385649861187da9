package unnamed;

import java.io.IOException;

/** A loaded ASN.1 object. It is its own encoded form. */
public abstract class EncodedObject implements Supertype, ObjectConvertible {
    @Override
    public EncodedObject encode() throws IOException {
        return this;
    }

    @Override
    public EncodedObject toObject() {
        return this;
    }
}
