package unnamed;

/** The text baselines: first keeps the topmost of the positions its children give. */
public final class Baselines {
    public static final HorizontalLine first = new HorizontalLine(
            (a, b) -> Math.min(((Number) a).intValue(), ((Number) b).intValue()));

    private Baselines() {
    }
}
