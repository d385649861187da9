package unnamed;

/**
 * Which view should take focus after a page is rebuilt: the first focusable view with this tag,
 * else with this content description, else with this label (FocusOnLayoutListener mode 1).
 */
public final class FocusTarget {
    public final String label;
    public final String description;
    public final Object tag;

    public FocusTarget(String label, String description, Object tag) {
        this.label = label;
        this.description = description;
        this.tag = tag;
    }
}
