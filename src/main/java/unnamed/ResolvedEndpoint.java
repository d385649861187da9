package unnamed;

/**
 * The control service resolved to [endpoint].
 */
public final class ResolvedEndpoint implements Resolved {
    public final Endpoint endpoint;

    public ResolvedEndpoint(Endpoint endpoint) {
        this.endpoint = endpoint;
    }
}
