package unnamed;

/**
 * States of the DiPlay update flow. DiPlaySettingsPage switches on the ordinals, so the order is
 * fixed: 0 idle, 1 checking, 2 available, 3 downloading, 4 verifying, 5 ready to install, 6 failed.
 */
public enum ConnectionStatus {
    IDLE,
    CHECKING,
    AVAILABLE,
    DOWNLOADING,
    VERIFYING,
    READY,
    FAILED
}
