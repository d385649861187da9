package unnamed;

/** Something that hands frames to a sink; see SinkState for the one that keeps the sink. */
public interface SinkSource {
}
