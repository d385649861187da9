package unnamed;

/**
 * What the cluster dashboard shows, saved by name as "cluster_content" in "xcertplay_airplay";
 * id is the content id asked of the phone when the content changes.
 */
public enum DashboardContent {
    MAP("map"),
    TURN_CARD("turnCard"),
    MAP_WITH_TURN_CARD("mapWithTurnCard"),
    MAP_WITH_CUSTOM_CARD("mapWithCustomCard");

    public static final EnumValues entries = new EnumValues(values());

    public final String id;
    /** The stream's content tag; the same text as id. */
    public final String tag;

    DashboardContent(String id) {
        this.id = id;
        this.tag = id;
    }
}
