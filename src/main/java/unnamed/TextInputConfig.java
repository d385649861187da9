package unnamed;

// The transform from a text field to the root view, applied to a 4x4 matrix in place.
public interface TextInputConfig {
    void transform(float[] matrix);
}
