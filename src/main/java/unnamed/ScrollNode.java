package unnamed;

/** The scroll animation's state handed along with a scroll step; the step reads nothing from it. */
public final class ScrollNode {
}
