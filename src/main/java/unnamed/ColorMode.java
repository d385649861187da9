package unnamed;

/**
 * What of the music the ambient light follows. The order matches the settings labels: energy,
 * beat, tempo, bass, smart.
 */
public enum ColorMode {
    ENERGY,
    BEAT,
    TEMPO,
    BASS,
    SMART;

    public static final EnumValues entries = new EnumValues(values());
}
