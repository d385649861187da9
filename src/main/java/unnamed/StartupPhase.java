package unnamed;

/** The phase a starting component is in; START until it has started. */
public enum StartupPhase {
    START,
    STARTED
}
