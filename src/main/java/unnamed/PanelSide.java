package unnamed;

/**
 * Where a touch at the side panel's edge goes: not decided yet, to the panel, or to CarPlay. The
 * touch listener switches on the ordinal.
 */
public enum PanelSide {
    UNDECIDED, OPEN_PANEL, CARPLAY
}
