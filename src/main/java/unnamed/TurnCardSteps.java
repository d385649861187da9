package unnamed;

import java.util.List;

/**
 * The values the cluster's turn-card sliders offer, in percent: the card's size (100 is the
 * default card), its opacity, and its center on the map (x, y) or on the small window
 * (cardHorizontal, cardVertical).
 */
public final class TurnCardSteps {
    public static final List sizes = ListUtils.toList(new IntRange(50, 150, 5));
    public static final List opacities = ListUtils.toList(new IntRange(20, 100, 5));
    public static final List horizontal = ListUtils.toList(new IntRange(0, 100, 1));
    public static final List vertical = ListUtils.toList(new IntRange(0, 100, 1));
    public static final List cardHorizontal = ListUtils.toList(new IntRange(0, 100, 1));
    public static final List cardVertical = ListUtils.toList(new IntRange(0, 100, 1));

    private TurnCardSteps() {
    }
}
