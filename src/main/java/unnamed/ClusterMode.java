package unnamed;

/** The instrument cluster's theme, saved by name as "theme" in "diplay_cluster_layout". */
public enum ClusterMode {
    SCENARIO,
    MAP,
    SIMPLE;

    public static final EnumValues entries = new EnumValues(values());
}
