/*
 * Describes a shadow layer with a fixed elevation of 3.0, a shape, a clip flag and two packed
 * colors. createNode wraps a new ShadowBlock built from this element in a new ShadowNode.
 * updateNode swaps in a fresh block and, while the node's owner is attached, also hands it to the
 * layer found through Checks.findLayer. equals, hashCode and toString cover the same five values.
 */
package unnamed;

public final class ShadowGraphicsLayerElement extends StateBinding {

    public final boolean clip;

    public final long ambientColor;

    public final long spotColor;
    public final AlarmFactory shape;

    public ShadowGraphicsLayerElement(AlarmFactory shape, boolean clip, long ambientColor, long spotColor) {
        this.shape = shape;
        this.clip = clip;
        this.ambientColor = ambientColor;
        this.spotColor = spotColor;
    }

    @Override // StateBinding
    public AbstractSubscriber createNode() {
        ShadowBlock block = new ShadowBlock(this, 18);
        ShadowNode node = new ShadowNode();
        node.block = block;
        return node;
    }

    @Override // Object
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShadowGraphicsLayerElement)) return false;
        ShadowGraphicsLayerElement elem = (ShadowGraphicsLayerElement) other;
        return DpValue.isEqual(3.0f, 3.0f)
                && ComposableFunctions.matches(shape, elem.shape)
                && clip == elem.clip
                && PackedValues.invoke(ambientColor, elem.ambientColor)
                && PackedValues.invoke(spotColor, elem.spotColor);
    }

    @Override // StateBinding
    public void updateNode(AbstractSubscriber node) {
        ShadowNode ref = (ShadowNode) node;
        ShadowBlock block = new ShadowBlock(this, 18);
        ref.block = block;
        // A detached node only keeps the new block, and no layer is touched.
        if (ref.owner.attached) {
            DelayedLayerHostElement layer = Checks.findLayer(ref, 2).layer;
            if (layer != null) layer.setBlock(block, true);
        }
    }

    @Override // Object
    public int hashCode() {
        // Combines elevation, shape, clip and ambient color with the factor 31, then adds the hash
        // of the spot color.
        return AudioFormatUtils.combineLong(
                AudioFormatUtils.combineBoolean(
                        ((Float.hashCode(3.0f) * 31) + shape.hashCode()) * 31, 31, clip),
                31, ambientColor)
                + Long.hashCode(spotColor);
    }

    @Override // Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ShadowGraphicsLayerElement(elevation=");
        sb.append((Object) DpValue.format(3.0f));
        sb.append(", shape=");
        sb.append(shape);
        sb.append(", clip=");
        sb.append(clip);
        sb.append(", ambientColor=");
        Hashing.appendLong(ambientColor, ", spotColor=", sb);
        return sb.append((Object) Color2.describe(spotColor)).append(')').toString();
    }
}
