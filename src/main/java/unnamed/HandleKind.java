package unnamed;

/** Which text handle: the cursor, or the start or end of a selection. */
public enum HandleKind {
    Cursor,
    SelectionStart,
    SelectionEnd
}
