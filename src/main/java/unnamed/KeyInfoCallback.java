package unnamed;

/**
 * Told of the physical key that was learnt.
 */
public interface KeyInfoCallback {
    void accept(DeviceKey key);
}
