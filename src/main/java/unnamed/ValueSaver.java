package unnamed;

/** Turns a value into a form its save scope can keep. */
public interface ValueSaver {
    Object save(SaveScope scope, Object value);
}
