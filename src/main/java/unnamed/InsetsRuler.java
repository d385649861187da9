package unnamed;

/** Rulers of one kind of window insets. */
public class InsetsRuler extends InsetsRulerSet {
    public final String name;

    public InsetsRuler(String name) {
        super(name);
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
