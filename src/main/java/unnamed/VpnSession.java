package unnamed;

/**
 * One run of the VPN tunnel; [token] identifies it, so callbacks of an older run can be told
 * apart.
 */
public final class VpnSession {
    public final Object token;

    public VpnSession(Object token) {
        this.token = token;
    }
}
