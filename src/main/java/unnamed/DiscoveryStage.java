package unnamed;

/**
 * Steps of finding the control endpoint over Bonjour, in order.
 */
public enum DiscoveryStage {
    BROWSING, RESOLVING, RESOLVED
}
