package unnamed;

/**
 * The outcome of one Wi-Fi Direct framework call, awaited under the controller's session lock:
 * null while the framework has not answered, then Unit or the failure.
 */
public final class TimeBase {
    public Object outcome;
}
