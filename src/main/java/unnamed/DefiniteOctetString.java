package unnamed;

/**
 * An OCTET STRING in its definite-length form.
 */
public final class DefiniteOctetString extends OctetString {
    public DefiniteOctetString(byte[] octets) {
        super(octets);
    }

    @Override
    public final AsnPrimitive toDlForm() {
        return this;
    }

    @Override
    public final AsnPrimitive toDlCopy() {
        return this;
    }
}
