package unnamed;

/**
 * The exception handler of a remembered scope's context: a failure of one of its coroutines goes
 * to the composition's ScopeDispatcher, with the scope.
 */
public final class BoundDispatcher extends BaseHandler implements ContextExceptionHandler {
    public static final ConfigOwner KEY = new ConfigOwner() {
        @Override
        public String toString() {
            return "BoundDispatcher";
        }
    };

    public final ScopeDispatcher dispatcher;
    public final ContentProvider2 scope;

    public BoundDispatcher(ScopeDispatcher dispatcher, ContentProvider2 scope) {
        super(KEY);
        this.dispatcher = dispatcher;
        this.scope = scope;
    }

    @Override
    public final void handleException(CoroutineContext2 context, Throwable exception) {
        this.dispatcher.dispatchFailure(this.scope, exception);
    }
}
