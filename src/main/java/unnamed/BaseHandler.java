package unnamed;

/** A context element kept under a fixed key. */
public abstract class BaseHandler implements ContextElement {
    public final ConfigOwner key;

    public BaseHandler(ConfigOwner key) {
        this.key = key;
    }

    @Override
    public ConfigOwner getKey() {
        return key;
    }
}
