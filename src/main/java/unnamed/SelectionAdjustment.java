package unnamed;

// How a text drag moves the selection end: DEFAULT follows the pointer character by character,
// ALTERNATE snaps the selection to whole words.
public enum SelectionAdjustment {
    DEFAULT,
    ALTERNATE
}
