package unnamed;

/**
 * Whether the car allows video (null until it says). Callers read and write it under its lock.
 */
public final class VideoGateState {
    public Boolean allowed;

    public final synchronized DeliveryState delivery() {
        if (this.allowed == null) {
            return DeliveryState.QUEUED;
        }
        return this.allowed.booleanValue() ? DeliveryState.DELIVERING : DeliveryState.BLOCKED;
    }
}
