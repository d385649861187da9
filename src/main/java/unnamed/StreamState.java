/*
 * Mutable state that pairs a writer and a reader with a position, a count and a chunk store,
 * starting at zero with an empty store.
 */
package unnamed;

public final class StreamState {
    public StreamEncoder writer;
    public StreamDecoder reader;
    public long position = 0;
    public int count = 0;
    public final CanvasDrawScope chunks = new CanvasDrawScope();
}
