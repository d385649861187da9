package unnamed;

/** Whether a fling's velocity tracking has started. */
public enum VelocityState {
    NotInitialized
}
