package unnamed;

/** Rulers of a window-insets type read straight from the platform insets. */
public final class SimpleInsetsRuler extends InsetsRuler {
    public SimpleInsetsRuler(String name) {
        super(name);
    }
}
