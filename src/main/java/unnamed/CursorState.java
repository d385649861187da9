package unnamed;

/**
 * What a text field remembers between key moves: the x the caret keeps when it moves up or down
 * across lines of different lengths. Horizontal moves clear it (null: take the caret's own x).
 */
public final class CursorState {
    public Float preferredX;
}
