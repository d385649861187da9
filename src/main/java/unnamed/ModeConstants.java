package unnamed;

public abstract class ModeConstants {
    public static final int DEFAULT_MODE;

    static {
        // Fixed at 0 during class initialization.
        DEFAULT_MODE = 0;
        new ModeHolder(0);
    }
}
