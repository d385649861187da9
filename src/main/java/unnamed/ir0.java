package unnamed;

/** SharedInstances' primary instance; no caller reads a member of it. */
public final class ir0 {
}
