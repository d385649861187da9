package unnamed;

/**
 * Direction in which a layout's content runs.
 */
public enum LayoutDirection {
    Ltr, Rtl
}
