package unnamed;

/** Work on a connection of a ScopedSource; job is the continuation of a suspended caller. */
public interface ScopeBlock {
    Object invoke(QueryScope scope, AbstractScopedJob job);
}
