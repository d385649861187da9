/*
 * Each instance returns a single value chosen by the id given at construction. Most ids give Unit
 * or a fixed Boolean. Others look up hidden database methods by reflection, return a millisecond
 * clock reading or create a single-thread scheduler. Two ids throw for a missing composition
 * local, and unlisted ids such as 14, 20, 23 and 25 return null.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;
import java.util.concurrent.Executors;

public final class ReflectiveProvider implements Function0 {
    public final int providerId;

    public ReflectiveProvider(int providerId) {
        this.providerId = providerId;
    }

    public ReflectiveProvider(zv1 owner, int providerId) {
        this.providerId = providerId;
    }

    @Override
    public final Object b() {
        Unit unit = Unit.INSTANCE;
        switch (this.providerId) {
            case 0:
                return unit;
            case 1:
                return unit;
            case 2:
                return unit;
            case 3:
                return unit;
            case 4:
                return unit;
            case 5:
                return unit;
            case 6:
                return Boolean.TRUE;
            case 7:
                return unit;
            case 8:
                return Boolean.TRUE;
            case 9:
                try {
                    // getThreadSession is not public, so it is fetched as a declared method and
                    // made accessible; any failure, such as the method being absent or access
                    // being refused, yields null.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable ignored) {
                    return null;
                }
            case 10:
                try {
                    // Starts from the Method held in hf1.k and looks on its return type for the
                    // four-argument beginTransaction; a null method, a null return type or any
                    // lookup failure gives null.
                    Method method = (Method) hf1.k.getValue();
                    if (method == null) return null;
                    Class<?> returnType = method.getReturnType();
                    if (returnType != null) {
                        return returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                    }
                    return null;
                } catch (Throwable ignored2) {
                    return null;
                }
            case 11:
                // Integer division turns nanoTime into whole milliseconds, e.g. 2,500,000 ns
                // becomes 2 ms; this is a monotonic reading, not wall-clock time.
                return Long.valueOf(System.nanoTime() / 1000000);
            case 12:
                return unit;
            case 13:
                return unit;
            case 15:
                return null;
            case 16:
                return new r01(48.0F);
            case 17:
                return unit;
            case 18:
                return unit;
            case 19:
                // Ids 19 and 21 report a composition local that was not provided; calling b with
                // either of them always throws.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present".toString());
            case 21:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present".toString());
            case 22:
                return Boolean.FALSE;
            case 24:
                return Long.valueOf(System.nanoTime() / 1000000);
            case 26:
                // Each call creates a new scheduler, so the caller owns it and must shut it down.
                return Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(25));
            default:
                return null;
        }
    }
}
