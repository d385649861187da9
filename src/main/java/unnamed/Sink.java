package unnamed;

/** Takes sample data and samples for a track. */
public interface Sink {
}
