package unnamed;

/** A node that draws its highlight brush over the content while it is selected or hovered. */
public final class HighlightNode {
    public final MutableState selected = StateFactory.create(false);
    public final MutableState hovered = StateFactory.create(false);
}
