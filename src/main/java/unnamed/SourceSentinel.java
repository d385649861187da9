package unnamed;

// The marker a source search records a hit for.
public final class SourceSentinel {
    public static final Object VALUE = new Object();
}
