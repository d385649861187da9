package unnamed;

public final class TraceConstants {
    // Read into an unused local before each trace section.
    public static int traceId = 0;
}
