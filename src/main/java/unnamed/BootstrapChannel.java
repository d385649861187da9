/*
 * Enumerates the two bootstrap channels: Bluetooth and a runtime tunnel.
 */
package unnamed;

public enum BootstrapChannel {
    BLUETOOTH_BOOTSTRAP,
    RUNTIME_TUNNEL;

    private BootstrapChannel() {
    }
}
