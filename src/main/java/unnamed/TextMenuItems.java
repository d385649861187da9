package unnamed;

/** The entries of a text field's context menu as they are built: separators and menu entries, in order. */
public final class TextMenuItems {
    public final ObjectList items = new ObjectList();
}
