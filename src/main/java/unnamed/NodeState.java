package unnamed;

/**
 * The scope a DrawableNode builds its cached drawing in: h is the node (it gives the size), and
 * withDrawAction records the draw block in i, the result the node draws with until its cache is reset.
 */
public final class NodeState implements DensityScale {
    public DrawableNode h;
    public OverrideStore i;

    /** The density of the node being drawn. */
    @Override
    public final float getDensity() {
        return this.h.b().getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.h.b().getFontScale();
    }

    /** The size of the node being drawn, two floats packed in a long (width high, height low). */
    public final long getSize() {
        return this.h.c();
    }

    /** Records block as the drawing of the node; it draws the content itself when it needs to. */
    public final OverrideStore withDrawAction(OneArgFunction block) {
        OverrideStore result = new OverrideStore();
        result.i = block;
        this.i = result;
        return result;
    }
}
