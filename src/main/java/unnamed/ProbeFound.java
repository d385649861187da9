package unnamed;

/**
 * Probe outcome for a code that answered with a usable status byte.
 */
public final class ProbeFound extends ProbeOutcome {
    public final int status;

    public ProbeFound(int status) {
        this.status = status;
    }
}
