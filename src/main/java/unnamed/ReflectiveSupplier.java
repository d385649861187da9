/*
 * provide runs an action chosen by kind. Kind 0 removes the target from the holder's listener
 * collection under its lock. Kind 1 builds a soft-AP callback handle by reflection. Any other kind
 * returns the target unchanged.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectiveSupplier implements ValueProvider3 {
    public final int kind;
    public final Object target;

    public ReflectiveSupplier(Object obj, int mode) {
        this.kind = mode;
        this.target = obj;
    }

    @Override
    public final Object provide() {

        Object obj = this.target;
        switch (kind) {
            case 0:
                Object listener = obj;
                synchronized (CarPlayStateHolder.lock) {
                    CarPlayStateHolder.listeners.remove(listener);
                }
                return Unit.INSTANCE;
            case 1: {
                SoftApCallbackHandle result = null;
                // Register and unregister methods taking android.net.wifi.ISoftApCallback must
                // both exist on the target's class; any exception here leaves the result null.
                try {
                    Class<?> isoft = Class.forName("android.net.wifi.ISoftApCallback");
                    Method register = obj.getClass().getMethod("registerSoftApCallback", isoft);
                    Method unreg = obj.getClass().getMethod("unregisterSoftApCallback", isoft);

                    BydFeatureSetter provider = new BydFeatureSetter(register, obj, unreg);

                    result = SoftApCallbackHandle.wrap(provider);
                } catch (Exception ignored) {
                }
                return result;
            }
            default:
                return obj;
        }
    }
}
