package unnamed;

/**
 * A tagged ASN.1 object. tagMode: 1 declared explicit, 2 declared implicit, 3 parsed explicit,
 * 4 parsed implicit. tagClass is the class bits (0x40 application, 0x80 context, 0xC0 private).
 * encodingKind: 0 DER, 1 DL, 2 BER.
 */
public final class TaggedObject extends EncodedObject {
    public final int tagMode;
    public final int tagClass;
    public final int tagNo;
    public final ObjectConvertible baseObject;
    public final int encodingKind;

    public TaggedObject(int tagMode, int tagClass, int tagNo, ObjectConvertible baseObject, int encodingKind) {
        if (baseObject == null) {
            throw new NullPointerException("'obj' cannot be null");
        }
        this.tagMode = tagMode;
        this.tagClass = tagClass;
        this.tagNo = tagNo;
        this.baseObject = baseObject;
        this.encodingKind = encodingKind;
    }
}
