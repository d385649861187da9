/*
 * Pairs a TunnelBridge with a handler as a value object: equality, hash and text all come from
 * these two fields.
 */
package unnamed;

public final class PendingIapTunnel {
    public final TunnelBridge bridge;
    public final UnaryFunction handler;

    public PendingIapTunnel(TunnelBridge tunnelBridge, FunctionReferenceAdapter functionReferenceAdapter) {
        functionReferenceAdapter.getClass();
        this.bridge = tunnelBridge;
        this.handler = functionReferenceAdapter;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PendingIapTunnel)) return false;
        PendingIapTunnel other = (PendingIapTunnel)object;
        // Bridges compare by identity and handlers by equals, so two pairs match only when they
        // share the same bridge instance.
        if (this.bridge != other.bridge) return false;
        if (!this.handler.equals(other.handler)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as bridge * 31 + handler, consistent with equals because equal
        // pairs share the bridge instance.
        return this.bridge.hashCode() * 31 + this.handler.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PendingIapTunnel(bridge=");
        String string = String.valueOf(this.bridge);
        StringBuilder stringBuilder = sb.append(string).append(", handler=");
        string = String.valueOf(this.handler);
        return stringBuilder.append(string).append(")").toString();
    }
}
