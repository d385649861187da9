/*
 * Callback told when a device changes, with its work id and state.
 */
package unnamed;

public interface ConnectionListener {
    void onDeviceChanged(GenerationalWorkId workSpec, boolean state);
}
