package unnamed;

/** How a vehicle feature write went. */
public enum SendResult {
    /** The vehicle accepted the value (the call returned 0). */
    DONE,
    /** The call returned something else, or failed. */
    REFUSED,
    /** The feature id field does not exist on this vehicle. */
    MISSING
}
