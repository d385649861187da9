package unnamed;

/** SharedInstances' secondary instance; no caller reads a member of it. */
public final class SecondarySource {
}
