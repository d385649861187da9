package unnamed;

/** The outcome of a journaled check, apply or restore command. */
public enum Status {
    /** A change is prepared and can be applied. */
    READY,
    /** The device already holds the computed value. */
    ALREADY_PRESENT,
    /** The change is in place. */
    APPLIED,
    /** The original value is back. */
    RESTORED,
    /** Applying failed and the original value was put back. */
    FAILED_ROLLED_BACK,
    /** The device or the command does not allow the change. */
    UNSUPPORTED,
    /** The device value is not the one the journal expects. */
    DRIFT,
    /** The cancel file asked to stop. */
    CANCELLED,
    /** The journal could not be read or written. */
    STORAGE_FAILED,
    /** The record was made under other firmware. */
    FIRMWARE_CHANGED,
    /** The device state is unknown and needs a manual recovery. */
    RECOVERY_REQUIRED
}
