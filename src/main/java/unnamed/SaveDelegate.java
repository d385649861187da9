package unnamed;

/** The save step a saver hands its work to. */
public interface SaveDelegate {
    Object save(SaveScope scope, Object value);
}
