package unnamed;

/** Something that stands for an ASN.1 object; toObject gives the loaded object. */
public interface ObjectConvertible {
    EncodedObject toObject();
}
