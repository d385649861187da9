/*
 * A function object that answers whether a manifest broadcast receiver is enabled, given a package
 * manager and the receiver's component name. An explicit enabled or disabled setting decides
 * directly. For the default setting, the manifest's enabled flag is read once and kept in a shared
 * cache keyed by component, with the cache itself used as the lock. INSTANCE binds this check to
 * isReceiverEnabled on PackageStateSetter.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;

public final class ReceiverEnabledCheck extends FunctionRef implements TwoArgFunction {
    public static final ReceiverEnabledCheck INSTANCE = new ReceiverEnabledCheck(2, PackageStateSetter.class, "isReceiverEnabled", "isReceiverEnabled(Landroid/content/pm/PackageManager;Landroid/content/ComponentName;)Z", 1);

    public ReceiverEnabledCheck(int arity, Class owner, String funcName, String signature, int flags) {
        super(arity, owner, funcName, signature, flags);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        PackageManager manager = (PackageManager) p1;
        ComponentName receiver = (ComponentName) p2;
        // Both arguments must be non-null; getClass throws NullPointerException otherwise.
        manager.getClass();
        receiver.getClass();
        String tag = PackageStateSetter.TAG;
        boolean enabled = false;
        switch (manager.getComponentEnabledSetting(receiver)) {
            case 0: {
                // Default state: resolve from the manifest, caching the result per component.
                HashMap cache = PackageStateSetter.enabledCache;
                synchronized (cache) {
                    Boolean cached = (Boolean) cache.get(receiver);
                    if (cached != null) {
                        enabled = cached.booleanValue();
                        // Leaves the switch with the cached answer and skips the manifest lookup.
                        break;
                    }
                }
                try {
                    // 512 is MATCH_DISABLED_COMPONENTS, so info is returned even for receivers
                    // declared disabled, and their enabled flag can be read.
                    ComponentInfo receiverInfo = manager.getReceiverInfo(receiver, 512);
                    enabled = receiverInfo == null ? false : receiverInfo.enabled;
                } catch (PackageManager.NameNotFoundException nee) {
                    // A receiver missing from the manifest is logged and treated as disabled, and
                    // that false is cached as well.
                    Logger2.getLogger().warn(PackageStateSetter.TAG, receiver.getClassName() + " could not be found in manifest", nee);
                }
                HashMap updateCache = PackageStateSetter.enabledCache;
                synchronized (updateCache) {
                    updateCache.put(receiver, Boolean.valueOf(enabled));
                }
                break;
            }
            case 1: {
                enabled = true;
                break;
            }
            // Any other state, such as explicitly disabled, yields false.
            default: {
                enabled = false;
                break;
            }
        }
        return enabled;
    }
}
