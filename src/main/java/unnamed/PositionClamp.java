package unnamed;

// Checks a position against stored bounds; each method returns the position it was given.
public interface PositionClamp {
    int clampVertical(int top);

    int clampHorizontal(int left);
}
