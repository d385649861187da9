/*
 * When run, passes x a timeout error that names the limit, e.g. Timed out waiting for 500 ms; W
 * adds the limit to the debug text.
 */
package unnamed;

public final class TimeoutContinuation extends ha3 implements Runnable {
    public final long timeoutMillis;

    public TimeoutContinuation(long j, BaseContinuationImpl continuation) {
        super(continuation, continuation.h());
        this.timeoutMillis = j;
    }

    @Override
    public final String W() {
        return super.W() + "(timeMillis=" + this.timeoutMillis + ')';
    }

    @Override
    public final void run() {
        x(new pw3("Timed out waiting for " + this.timeoutMillis + " ms", this));
    }
}
