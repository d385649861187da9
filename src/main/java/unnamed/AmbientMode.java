package unnamed;

/**
 * Where the ambient light's colours come from: the playing album's art, or the selected palette.
 */
public enum AmbientMode {
    ALBUM,
    SELECTED
}
