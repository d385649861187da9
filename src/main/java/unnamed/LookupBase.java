package unnamed;

/** The base of a lookup: a property read on a receiver; Lookup adds the function it applies. */
public interface LookupBase {
    Object getValue(Object receiver);
}
