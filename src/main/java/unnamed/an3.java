package unnamed;

/** Log tag of the storage-not-low constraint tracker. */
public final class an3 {
    public static final String a = Logger2.tagWithPrefix("StorageNotLowTracker");

    private an3() {
    }
}
