/*
 * Context element that carries a BitWriter composer under the shared KEY. minusKey, plus and get
 * pass to FrameFlows, and fold calls the operation once, with this element and the initial value.
 * As an ItemListSource it hands out the composer's nodes.
 */
package unnamed;

import java.util.List;

/**
 * Coroutine context element that exposes the nodes of its composer.
 */
public final class ComposerElement implements ItemListSource, ContextElement {

    public static final VehicleDisplayHelper KEY = new VehicleDisplayHelper(26);

    public final BitWriter composer;

    public ComposerElement(BitWriter composer) {
        this.composer = composer;
    }

    @Override
    public CoroutineContext2 minusKey(ConfigOwner key) {
        return FrameFlows.minusKey(this, key);
    }

    @Override
    public ConfigOwner getKey() {
        return KEY;
    }

    @Override
    public List itemsFor(Integer index) {
        // The index is ignored, so every call returns the composer's whole node list.
        return composer.getNodes();
    }

    @Override
    public CoroutineContext2 plus(CoroutineContext2 context) {
        return FrameFlows.plus(this, context);
    }

    @Override
    public ContextElement get(ConfigOwner key) {
        return FrameFlows.get(this, key);
    }

    @Override
    public Object fold(Function2 operation, Object initial) {
        return operation.invoke(initial, this);
    }
}
