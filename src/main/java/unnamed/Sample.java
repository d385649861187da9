package unnamed;

/**
 * A sample as three callers see it: a velocity sample (time in ms and position), and a media
 * sample with its owner's viewport state and its decode config (null when none).
 */
public final class Sample {
    public long time;
    public float position;
    public ViewportState owner;
    public cd3 config;

    public final cd3 getConfig() {
        return config;
    }
}
