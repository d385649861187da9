package unnamed;

/** How sure the DiLink detection is: read from the system version, guessed from the fingerprint, or unknown. */
public enum Confidence {
    SYSTEM_VERSION,
    LIKELY,
    NONE
}
