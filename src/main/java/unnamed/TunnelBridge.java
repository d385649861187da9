package unnamed;

/** The bridge an iAP2 tunnel request waits for; it is compared by identity. */
public final class TunnelBridge {
}
