package unnamed;

/** Progress of a layout pass. */
public enum ys1 {
    IDLE,
    MEASURING,
    LAYING_OUT
}
