package unnamed;

/** What owns recompose scopes: the composition a scope reports its invalidations to. */
public interface RecomposeOwner {
}
