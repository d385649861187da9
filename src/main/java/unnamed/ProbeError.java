package unnamed;

/**
 * Why a probe failed. The wireless start-up reports one with its [failure] reason; the
 * coprocessor probe keeps one subclass instance per probed code.
 */
public class ProbeError extends Exception {
    public final ProbeFailure failure;

    public ProbeError(ProbeFailure failure, String message) {
        super(message);
        this.failure = failure;
    }

    public ProbeError(String message) {
        this(null, message);
    }

    @Override
    public String toString() {
        return getMessage();
    }
}
