/*
 * Registers a provider with Key2 once, when this class is initialized.
 */
package unnamed;

public final class ModuleInitializer {
    static {
        Key2.register(new ReflectiveProvider(4));
    }
}
