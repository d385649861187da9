package unnamed;

/** The rulers of each kind of window insets. */
public final class InsetsRulers {
    public static final SimpleInsetsRuler statusBars = new SimpleInsetsRuler("statusBars");
    public static final SimpleInsetsRuler navigationBars = new SimpleInsetsRuler("navigationBars");
    public static final SimpleInsetsRuler captionBar = new SimpleInsetsRuler("captionBar");
    public static final SimpleInsetsRuler ime = new SimpleInsetsRuler("ime");
    public static final SimpleInsetsRuler systemGestures = new SimpleInsetsRuler("systemGestures");
    public static final SimpleInsetsRuler mandatorySystemGestures = new SimpleInsetsRuler("mandatorySystemGestures");
    public static final SimpleInsetsRuler tappableElement = new SimpleInsetsRuler("tappableElement");
    public static final SimpleInsetsRuler displayCutout = new SimpleInsetsRuler("displayCutout");
    public static final SimpleInsetsRuler waterfall = new SimpleInsetsRuler("waterfall");

    private InsetsRulers() {
    }
}
