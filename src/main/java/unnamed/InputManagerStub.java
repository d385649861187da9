package unnamed;

/**
 * Transaction codes of the vehicle input service.
 */
public final class InputManagerStub {
    // Registers a key listener for a package and a set of key codes.
    public static final int TRANSACTION_CODE = 3;

    private InputManagerStub() {
    }
}
