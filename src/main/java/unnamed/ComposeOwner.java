package unnamed;

/**
 * The text layout a text field's state (PlayerStateHolder) is made with: its text, style and
 * measuring. Through the state only its density is read (the selection's content rect).
 */
public final class ComposeOwner {
    /** The density the text is measured in. */
    public DensityScale density;
}
