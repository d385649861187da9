package unnamed;

public final class InputConfigDefaults {
    // The identity transform: the text field is placed at the root, so the matrix stays as it is.
    public static final TextInputConfig NONE = matrix -> {
    };

    private InputConfigDefaults() {
    }
}
