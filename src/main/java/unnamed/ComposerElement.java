package unnamed;

import java.util.List;

/**
 * Coroutine context element that exposes the nodes of its composer.
 */
public final class ComposerElement implements ItemListSource, CoroutineElement {

    /**
     * Every instance shares this key, so get and minusKey treat all of them as the same element.
     */
    public static final CarPlayHelper KEY = new CarPlayHelper(26);

    public final Composer composer;

    public ComposerElement(Composer composer) {
        this.composer = composer;
    }

    @Override
    public ElementContext minusKey(ConfigOwner key) {
        return ElementDefaults.minusKey(this, key);
    }

    @Override
    public ConfigOwner getKey() {
        return KEY;
    }

    @Override
    public List itemsFor(Integer index) {
        return composer.getNodes();
    }

    @Override
    public ElementContext plus(ElementContext context) {
        return ElementDefaults.plus(this, context);
    }

    @Override
    public CoroutineElement get(ConfigOwner key) {
        return ElementDefaults.get(this, key);
    }

    @Override
    public Object fold(PairFunction operation, Object initial) {
        return operation.invoke(initial, this);
    }
}
