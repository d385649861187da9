/*
 * Pairing failure for a user refusal, with INSTANCE as a shared copy. All instances are equal
 * whatever their message, and they have a constant hash and fixed text.
 */
package unnamed;

public final class UserDeniedPairingException extends PairingException {
    public static final UserDeniedPairingException INSTANCE = new UserDeniedPairingException("The user denied Lockdown pairing");

    public UserDeniedPairingException(String message) {
        super(message);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof UserDeniedPairingException;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 715445476;
    }

    @Override
    public final String toString() {
        return "UserDeniedPairing";
    }
}
