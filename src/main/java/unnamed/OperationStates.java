package unnamed;

/**
 * Shared operation states.
 */
public final class OperationStates {
    public static final SuccessState SUCCESS = new SuccessState();

    private OperationStates() {
    }
}
