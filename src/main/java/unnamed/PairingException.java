package unnamed;

/** Pairing with the device failed. */
public abstract class PairingException extends Exception {
    public PairingException(String message) {
        super(message);
    }
}
