package unnamed;

/**
 * Why building a Wi-Fi P2P group configuration failed, as one diagnostic log line.
 */
public final class ConfigFailureReport {
    public final int api;
    public final P2pCreationRequest plan;
    public final Throwable failure;

    public ConfigFailureReport(int api, P2pCreationRequest plan, Throwable failure) {
        this.api = api;
        this.plan = plan;
        this.failure = failure;
    }

    public final String describe() {
        Object frequency = this.plan.frequencyMhz == null ? "unknown" : this.plan.frequencyMhz;
        return "P2P_CONFIG_DIAGNOSTIC stage=failure api=" + this.api + " mode=" + this.plan.mode + " frequencyMHz=" + frequency
                + " error=" + this.failure.getClass().getName() + ": " + this.failure.getMessage();
    }
}
