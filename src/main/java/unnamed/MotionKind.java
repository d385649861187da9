package unnamed;

/**
 * The axis along which a pointer's movement mostly runs: none yet, X or Y. A fling reads the
 * movement along this axis as its delta for the scroll orientation.
 */
public enum MotionKind {
    None,
    X,
    Y
}
