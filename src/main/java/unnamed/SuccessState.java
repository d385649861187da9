package unnamed;

/**
 * An operation that finished successfully.
 */
public final class SuccessState {
    SuccessState() {
    }

    @Override
    public String toString() {
        return "SUCCESS";
    }
}
