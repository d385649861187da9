package unnamed;

// Anything that can be written as an ASN.1 value.
public interface Encodable {
    Primitive toPrimitive();
}
