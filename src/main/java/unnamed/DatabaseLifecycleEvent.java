package unnamed;

/**
 * Database lifecycle events.
 */
public enum DatabaseLifecycleEvent {

    /**
     * Event that indicates that database is being configured.
     */
    ON_CONFIGURE,

    /**
     * Event that indicates that database is created.
     */
    ON_CREATE,

    /**
     * Event that indicates that database needs to be upgraded to a newer
     * version.
     */
    ON_UPGRADE,

    /**
     * Event that indicates that database is being downgraded.
     */
    ON_DOWNGRADE,

    /**
     * Event that indicates that database is opened.
     */
    ON_OPEN,
}
