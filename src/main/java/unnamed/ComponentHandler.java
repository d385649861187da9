package unnamed;

/** Handles one component of a composite. */
public interface ComponentHandler {
}
