package unnamed;

/** The four edge rulers of a rectangle of insets; each is the key a position is provided under. */
public class InsetsRulerSet {
    public final Object startRuler;
    public final Object endRuler;
    public final Object topRuler;
    public final Object bottomRuler;

    public InsetsRulerSet(String name) {
        this.startRuler = name + ".start";
        this.endRuler = name + ".end";
        this.topRuler = name + ".top";
        this.bottomRuler = name + ".bottom";
    }
}
