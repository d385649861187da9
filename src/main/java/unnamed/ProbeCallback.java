/*
 * Callback for probe events in which onComplete and onDone both end in finish. By default a probe
 * is neither retryable nor cancelled, and it reports ProbeTimeoutDefaults.DEFAULT_VALUE as its
 * timeout.
 */
package unnamed;

public interface ProbeCallback extends Value2 {
    void onEvent(PointerEventState pointerEventState, PointerPass pointerPass, long bounds);

    default void onComplete() {
        finish();
    }

    @Override
    default void onDone() {
        finish();
    }

    void finish();

    default boolean isRetryable() {
        return false;
    }

    default boolean isCancelled() {
        return false;
    }

    default long getTimeoutMillis() {
        int i = ProbeTimeoutDefaults.INIT_MARKER;
        return ProbeTimeoutDefaults.DEFAULT_VALUE;
    }
}
