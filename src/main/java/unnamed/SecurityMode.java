package unnamed;

/**
 * A saver of one saveable value: save (from ValueSaver) turns the value into the form its scope
 * can keep, map turns a kept form back into the value.
 */
public interface SecurityMode extends ValueSaver {
    Object map(Object value);
}
