package unnamed;

/** The report a connection self-check produces. */
public final class SelfCheckReport {
}
