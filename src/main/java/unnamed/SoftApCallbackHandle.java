package unnamed;

import java.lang.reflect.Method;

/**
 * The Wi-Fi manager's soft AP callback methods, found by reflection: the manager with its register
 * and unregister methods.
 */
public final class SoftApCallbackHandle {
    public final Object manager;
    public final Method register;
    public final Method unregister;

    private SoftApCallbackHandle(Object manager, Method register, Method unregister) {
        this.manager = manager;
        this.register = register;
        this.unregister = unregister;
    }

    /** The handle for the methods in provider, which holds them as (register, target, unregister). */
    public static SoftApCallbackHandle wrap(BydFeatureSetter provider) {
        return new SoftApCallbackHandle(provider.target, provider.setMediaStateMethod, provider.setMediaInfoMethod);
    }
}
