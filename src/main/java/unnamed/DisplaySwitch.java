package unnamed;

/** Which display a switch acts on. */
public enum DisplaySwitch {
    MAIN,
    CLUSTER,
    CENTER,
    HUD
}
