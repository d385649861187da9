package unnamed;

/** The widget a text classifier serves: an edit field or a plain text view. */
public enum TextClassifierType {
    EDIT_TEXT,
    TEXT_VIEW
}
