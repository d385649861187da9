/*
 * Concrete node type that adds no behaviour and passes its owner to ViewNodeBase.
 */
package unnamed;

public final class ViewNodeWrapper extends ViewNodeBase {
	public ViewNodeWrapper(ViewNodeOwner owner) {
		super(owner);
	}
}
