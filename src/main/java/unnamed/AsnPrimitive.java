package unnamed;

/**
 * An ASN.1 value that compares by content and converts to its definite-length forms.
 */
public abstract class AsnPrimitive {
    // The value to read from: the value itself for a primitive.
    public abstract AsnPrimitive open();

    public abstract boolean isEqualTo(AsnPrimitive other);

    // The definite-length form, and a definite-length copy.
    public abstract AsnPrimitive toDlForm();

    public abstract AsnPrimitive toDlCopy();

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof AsnPrimitive && isEqualTo((AsnPrimitive) other);
    }

    @Override
    public abstract int hashCode();
}
