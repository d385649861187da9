package unnamed;

/** A composition that can be deactivated and reused for other content. */
public interface CompositionHandle {
}
