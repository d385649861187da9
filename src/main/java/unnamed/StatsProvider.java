package unnamed;

/** The process-wide traffic statistics holder, created on first use. */
public final class StatsProvider {
    private static StatsProvider instance;

    public static synchronized StatsProvider getInstance() {
        if (instance == null) {
            instance = new StatsProvider();
        }
        return instance;
    }
}
