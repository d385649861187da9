package unnamed;

// What happens to video frames for the car: held until allowed, delivered, or blocked.
public enum DeliveryState {
    QUEUED,
    DELIVERING,
    BLOCKED
}
