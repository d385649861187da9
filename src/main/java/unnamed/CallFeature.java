package unnamed;

/** Features a call tracker can have switched on. */
public enum CallFeature {
    CARPLAY_CALL
}
