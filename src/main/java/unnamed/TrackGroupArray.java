package unnamed;

/**
 * The track groups a media period exposes.
 */
public final class TrackGroupArray {
    public static final TrackGroupArray EMPTY = new TrackGroupArray();
    public final Object[] groups;
    public final int length;

    public TrackGroupArray(Object... groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public final Object get(int index) {
        return groups[index];
    }
}
