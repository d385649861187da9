/*
 * Abstract stream-sink base holding a source and its settings; the source is wrapped in a
 * CountingSource, and each instance takes the next value of the shared StampedId counter as its
 * serial.
 */
package unnamed;

public abstract class TrackedItem implements StreamSink {
    public final StreamSpec config;
    public final long id;
    public final long offset;
    public final Clock2 options;
    public final int priority;
    public final long serial;
    public final Object tag;
    public final int type;
    public final CountingSource wrapper;

    public TrackedItem(StreamSource source, StreamSpec config, int type, Clock2 options, int priority, Object localConfig, long offset, long id, String label) {
        this.wrapper = new CountingSource(source);
        this.config = config;
        this.type = type;
        this.options = options;
        this.priority = priority;
        this.tag = localConfig;
        this.offset = offset;
        this.id = id;
        this.serial = StampedId.stampCounter.getAndIncrement();
    }
}
