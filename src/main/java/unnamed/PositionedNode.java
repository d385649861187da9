package unnamed;

/**
 * A modifier node of kind 0x100 that is told where its layout ended up: refreshNodeTree calls
 * onPositioned with the node's coordinator once the layout node is idle and attached.
 */
public interface PositionedNode {
    void onPositioned(TextLayoutResultValue coordinates);
}
