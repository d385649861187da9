package unnamed;

/**
 * Result of granting USB access: the status, how many matching devices were attached and how
 * many of them were granted.
 */
public final class GrantResult {
    public final GrantStatus status;
    public final int devices;
    public final int granted;

    public GrantResult(GrantStatus status, int devices, int granted) {
        this.status = status;
        this.devices = devices;
        this.granted = granted;
    }

    @Override
    public String toString() {
        return "GrantResult(status=" + status + ", devices=" + devices + ", granted=" + granted + ")";
    }
}
