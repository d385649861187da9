package unnamed;

/**
 * The shared seed value of FlowHolder's video holder.
 */
public final class VideoDefaults {
    public static final VideoDefaults INSTANCE = new VideoDefaults();

    private VideoDefaults() {
    }
}
