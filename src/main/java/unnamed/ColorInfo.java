package unnamed;

/**
 * One part of a projection mesh: the texture it samples, how its vertices are drawn (a GL draw
 * mode), and per vertex three position and two texture coordinates.
 */
public final class ColorInfo {
    public final int textureId;
    public final int mode;
    public final float[] vertices;
    public final float[] textureCoords;

    public ColorInfo(int textureId, int mode, float[] vertices, float[] textureCoords) {
        this.textureId = textureId;
        this.mode = mode;
        this.vertices = vertices;
        this.textureCoords = textureCoords;
    }
}
