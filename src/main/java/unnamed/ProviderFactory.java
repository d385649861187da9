/*
 * Supplier whose get() builds a value on each call, with mode deciding how component is
 * interpreted.
 */
package unnamed;

public final class ProviderFactory implements ValueSupplier {

    public final ComponentScope scope;
    public final Object component;
    public final int mode;

    public ProviderFactory(Object component, ComponentScope scope, int mode) {
        this.scope = scope;
        this.component = component;
        this.mode = mode;
    }

    @Override
    public final Object get(){
        // Modes 0 to 2 resolve a class; any other mode wraps a held factory.
        return switch (mode) {
            // component must be a Class in modes 0 to 2, otherwise the cast throws
            // ClassCastException.
            case 0 -> ComponentResolver.resolve((Class) component, scope);
            case 1 -> ComponentResolver.resolve((Class) component, scope);
            case 2 -> ComponentResolver.resolve((Class) component, scope);
            // Here component must be a FactoryHolder whose factory is a ComponentFactory, and each
            // call creates a new BoundComponent.
            default -> new BoundComponent(scope, (ComponentFactory) ((FactoryHolder) component).factory);
        };
    }

}
