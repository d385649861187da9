/*
 * Wraps an Android Handler to send and remove messages by what code, post runnables and hand out
 * PooledMessage holders filled with a message obtained from the handler. Holders come from a
 * static pool guarded by synchronizing on the list. When the pool is empty, a new holder is made.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class MessageDispatcher2
{
    public final Handler handler;

    /**
     * Shared by every dispatcher instance. Only removal appears here, always taking the last entry
     * so that no elements shift.
     */
    public static final ArrayList pool = new ArrayList<>(50);

    public static PooledMessage acquirePooled() {
        synchronized (pool) {
            return pool.isEmpty() ? new PooledMessage() : (PooledMessage) pool.remove(pool.size() - 1);
        }
    }

    public final void sendEmpty(int i) {
        handler.sendEmptyMessage(i);
    }

    public final void removeAll() {
        // A null token makes the Handler drop every pending callback and message, whatever its
        // what code.
        handler.removeCallbacksAndMessages(null);
    }

    public final void post(Runnable runnable) {
        handler.post(runnable);
    }

    public final void removeMessages(int i) {
        AppUtils.checkArgument(i != 0);
        handler.removeMessages(i);
    }

    public final PooledMessage obtain(int i) {
        PooledMessage acquirePooled = acquirePooled();
        acquirePooled.message = this.handler.obtainMessage(i);
        return acquirePooled;
    }

    public final PooledMessage obtainWithObject(int i, Object obj) {
        PooledMessage acquirePooled = acquirePooled();
        acquirePooled.message = handler.obtainMessage(i, obj);

        return acquirePooled;
    }

    public final PooledMessage obtainWithArgs(int what, int arg1, int arg2) {
        PooledMessage acquirePooled = acquirePooled();
        acquirePooled.message = handler.obtainMessage(what, arg1, arg2);

        return acquirePooled;
    }

    public MessageDispatcher2(Handler handler) {
        this.handler = handler;
    }
}
