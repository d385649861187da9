package unnamed;

import java.security.PrivilegedAction;
import java.util.ServiceLoader;

/** Loads the {@link Service2} implementations visible to a class loader. */
public final class ServiceLoaderAction implements PrivilegedAction {
    public final ClassLoader loader;
    public ServiceLoaderAction(ClassLoader loader) {
        this.loader = loader;
    }
    @Override
    public final Object run() {
        // Providers are found and instantiated lazily as the returned loader is iterated, not by
        // this call.
        return ServiceLoader.load(Service2.class, loader);
    }
}
