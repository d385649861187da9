package unnamed;

/**
 * A background drawn in a shape: binding is the shape's outline for the last drawn size and
 * layout direction (DispatchTask kind 7 rebuilds it while reads are observed).
 */
public final class LayoutBinder {
    public final OutlineShape factory;
    public Outline binding;

    public LayoutBinder(OutlineShape factory) {
        this.factory = factory;
    }
}
