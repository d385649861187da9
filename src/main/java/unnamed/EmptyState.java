package unnamed;

/**
 * The saved state that stands for "nothing saved by the superclass"; it wraps no state itself.
 */
public final class EmptyState extends ViewSavedState {
    public EmptyState() {
        super();
    }
}
