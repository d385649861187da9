package unnamed;

/**
 * Which part of the screen a view area's state belongs to.
 */
public enum Panel {
    MAIN,
    SIDE
}
