package unnamed;

/** The settings of the wireless iAP2 tunnel, handed to its control task as they are. */
public final class TunnelParams {
}
