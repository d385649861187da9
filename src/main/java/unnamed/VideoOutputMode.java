package unnamed;

/**
 * What the video is rendered into.
 */
public enum VideoOutputMode {
    SURFACE, TEXTURE
}
