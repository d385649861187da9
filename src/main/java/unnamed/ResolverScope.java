package unnamed;

/** The scope a resolver block is evaluated in. */
public interface ResolverScope {
}
