package unnamed;

/**
 * The shared seed value of FlowHolder's audio holder.
 */
public final class AudioDefaults {
    public static final AudioDefaults INSTANCE = new AudioDefaults();

    private AudioDefaults() {
    }
}
