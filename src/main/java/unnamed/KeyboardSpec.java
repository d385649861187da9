package unnamed;

/** The keyboard options of a text field; the default ones. */
public final class KeyboardSpec {
}
