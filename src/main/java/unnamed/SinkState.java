package unnamed;

/** A frame source together with the sink it currently feeds; the sink is swapped, not changed. */
public final class SinkState implements SinkSource {
    public MediaSink sink;

    public SinkState(MediaSink sink) {
        this.sink = sink;
    }
}
