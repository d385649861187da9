package unnamed;

/** A node of the view tree, held by its owner. */
public abstract class ViewNodeBase {
    public final ViewNodeOwner owner;

    public ViewNodeBase(ViewNodeOwner owner) {
        this.owner = owner;
    }
}
