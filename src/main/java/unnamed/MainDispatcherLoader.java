/*
 * Creates, once at class load, the shared Main dispatcher that wraps a handler on the Android main
 * looper. It gathers MainDispatcherModule instances into a sequence and keeps the first one. When
 * no module is found or the main looper is absent, it reports through Logger3.fail and leaves
 * mainDispatcher null.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
    public static final WorkStopReason mainDispatcher;

    static {
        // Reads InitMarker to trigger its static initialization.
        int initMarker = InitMarker.value;
        Object found = null;
        String property = null;
        // A SecurityException from reading the system property is ignored, and the property is
        // treated as absent.
        try {
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException ignored) {
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        Iterator<MainDispatcherModule> source;
        try {
            // Any error while creating the module list is rethrown as a ServiceConfigurationError
            // carrying the original message and cause.
            source = Arrays.asList(new MainDispatcherModule()).iterator();
        } catch (Throwable error) {
            throw new ServiceConfigurationError(error.getMessage(), error);
        }
        source.getClass();
        ListWrapper wrapped = new ListWrapper(source, 4);
        Iterator modules = SequenceUtil.collect(new IteratorSequence(wrapped)).iterator();
        if (modules.hasNext()) {
            found = modules.next();
            // The remaining modules are only checked for null through getClass; the first one
            // found stays selected.
            if (modules.hasNext()) {
                MainDispatcherModule first = (MainDispatcherModule) found;
                first.getClass();
                do {
                    MainDispatcherModule next = (MainDispatcherModule) modules.next();
                    next.getClass();
                } while (modules.hasNext());
            }
        }
        MainDispatcherModule module = (MainDispatcherModule) found;
        if (module == null) {
            Logger3.fail("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
            mainDispatcher = null;
        } else {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper == null) {
                Logger3.fail("The main looper is not available");
                mainDispatcher = null;
            } else {
                mainDispatcher = new WorkStopReason(HandlerFactory.create(mainLooper));
            }
        }
    }
}
