package unnamed;

/** Per-track sample defaults; descriptionIndex picks the track's {@link BlockInfo}. */
public final class SampleDefaults {
    public final int descriptionIndex;

    public SampleDefaults(int descriptionIndex) {
        this.descriptionIndex = descriptionIndex;
    }
}
