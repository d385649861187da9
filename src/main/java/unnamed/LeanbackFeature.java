package unnamed;

/** The scroll-into-view behaviour of TV devices (the leanback feature): the focused item is kept at a pivot. */
public final class LeanbackFeature {
    public static final LeanbackFeature INSTANCE = new LeanbackFeature();

    private LeanbackFeature() {
    }
}
