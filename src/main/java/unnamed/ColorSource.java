package unnamed;

/** The colour of drawn text: its alpha, its packed colour value, and a shader effect when it has one. */
public interface ColorSource {
    float getAlpha();

    long getValue();

    Effect getShader();
}
