package unnamed;

/**
 * Marks a continuation whose intercepted form was released: nothing may run on it any more, so
 * both of its methods fail.
 */
public final class HttpHeader2 implements CompletionCallback {
    public static final HttpHeader2 COMPLETED = new HttpHeader2();

    @Override
    public final CoroutineContext2 getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public final void resumeWith(Object result) {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public final String toString() {
        return "This continuation is already complete";
    }

    private HttpHeader2() {
    }
}
