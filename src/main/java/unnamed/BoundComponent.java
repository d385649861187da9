package unnamed;

/** A factory bound to a scope: the component is made on the first get and kept. */
public final class BoundComponent implements ValueSupplier {
    public final ComponentScope scope;
    public final ComponentFactory factory;
    private Object instance;

    public BoundComponent(ComponentScope scope, ComponentFactory factory) {
        this.scope = scope;
        this.factory = factory;
    }

    @Override
    public synchronized Object get() {
        if (instance == null) {
            instance = factory.create(scope);
        }
        return instance;
    }
}
