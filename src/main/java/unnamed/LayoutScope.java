package unnamed;

/**
 * Scope of a layout pass that knows its layout direction.
 */
public interface LayoutScope {
    LayoutDirection getLayoutDirection();
}
