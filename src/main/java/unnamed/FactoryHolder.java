package unnamed;

/** A component given by its factory rather than by its class. */
public final class FactoryHolder {
    public final ComponentFactory factory;

    public FactoryHolder(ComponentFactory factory) {
        this.factory = factory;
    }
}
