package unnamed;

/** A layer a node coordinator draws through (RenderLayer); callers reach its members through that class. */
public interface Layer {
}
