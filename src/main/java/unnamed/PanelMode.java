package unnamed;

/**
 * How CarPlay's view area uses the screen.
 */
public enum PanelMode {
    FULL_SCREEN,
    SPLIT_SCREEN,
    SIDE_PANEL
}
