package unnamed;

/**
 * An element of a composition's coroutine context: it is told of each coroutine of a remembered
 * scope (LazyScope) that failed, with the scope it ran in.
 */
public interface ScopeDispatcher extends ContextElement {
    ConfigOwner KEY = new ConfigOwner() {
        @Override
        public String toString() {
            return "ScopeDispatcher";
        }
    };

    void dispatchFailure(ContentProvider2 scope, Throwable exception);

    @Override
    default ConfigOwner getKey() {
        return KEY;
    }
}
