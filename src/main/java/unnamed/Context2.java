package unnamed;

/**
 * What applying changes remembers and forgets, and the values of paused scopes (scopeMap, null
 * while no scope is paused).
 */
public final class Context2 {
    public ScopeMap scopeMap;
}
