package unnamed;

/**
 * How the head unit's own cluster app is kept from taking the cluster back: not at all, by
 * holding its component, or by holding its whole package. Stored by name under
 * "oem_cluster_hold" in "diplay_byd_outputs".
 */
public enum OemClusterHold {
    OFF,
    COMPONENT,
    PACKAGE;

    public static final EnumValues entries = new EnumValues(values());
}
