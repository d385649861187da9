package unnamed;

/** The base of a lookup; Lookup adds the function it applies. */
public interface LookupBase {
}
