package unnamed;

/** The handle of a callable registered under a key in a KeyValueStore. */
public interface Registration {
    /** Takes the callable out of the store. */
    void cancel();
}
