package unnamed;

/**
 * The text layout a text field's state (PlayerStateHolder) is made with: its text, style and
 * measuring. The state only keeps it; nothing reads it through the state.
 */
public final class ComposeOwner {
}
