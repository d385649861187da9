/*
 * Keeps process-wide state for the current host activity and its ready flag, guarded by lock, and
 * passes ready changes on to registered listeners. Each method copies the listener list while
 * holding the lock and calls the listeners only after releasing it. Callbacks therefore run
 * without the lock, and the loop never sees the map change under it.
 */
package unnamed;

import com.evvelin.xcertplay.CarPlayHostActivity;

import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * 指向当前 CarPlay 主 Activity 的进程级 holder。
 *
 * - clear(host)          ：仅当 host 与已记录的一致时才清空，并以 null 通知监听者
 * - setActivityState     ：记录当前 host 及其 ready 状态；状态改变时同步通知监听者
 * - addListener          ：注册 ready 监听，并立即以当前状态回调一次
 * 一致性由 [lock] 保证，回调在锁外执行。
 */
public abstract class CarPlayStateHolder {

    public static final Object lock = new Object();

    public static Object owner;

    public static Boolean ready;

    public static final LinkedHashMap<Object, ReadyListener> listeners = new LinkedHashMap<>();

    public static void clear(CarPlayHostActivity activity) {
        Iterable snapshot;
        synchronized (lock) {
            if (owner != activity) {
                return;
            }
            owner = null;
            // If ready was already null, no listener is told again.
            if (ready == null) {
                return;
            }
            ready = null;
            Collection collection = listeners.values();
            snapshot = CollectionUtils.toList((Iterable) collection);
        }
        for (ReadyListener listener : (Iterable<ReadyListener>) snapshot) {
            listener.onReadyChanged(null);
        }
    }

    public static void setActivityState(Object host, boolean isReady) {
        Iterable snapshot;
        synchronized (lock) {
            // The owner is replaced even when ready is unchanged, but listeners hear only real
            // changes of ready.
            boolean unchanged = ObjectUtils.areEqual(ready, isReady);
            owner = host;
            ready = isReady;
            if (!unchanged) {
                Collection collection = listeners.values();
                snapshot = CollectionUtils.toList((Iterable) collection);
            } else {
                snapshot = EmptyIterable.INSTANCE;
            }
        }
        for (ReadyListener listener : (Iterable<ReadyListener>) snapshot) {
            listener.onReadyChanged(isReady);
        }
    }

    public static ListenerRegistration addListener(ReadyListener listener) {
        // A fresh key per call keeps each registration distinct, even for the same listener. The
        // immediate callback passes null when no state has been set yet.
        Object key = new Object();
        Boolean current;
        synchronized (lock) {
            listeners.put(key, listener);
            current = ready;
        }
        listener.onReadyChanged(current);
        return new ListenerRegistration(key, 0);
    }
}
