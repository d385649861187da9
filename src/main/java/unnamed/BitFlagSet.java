/*
 * Keeps bit flags in one atomic integer so they can be tested and set without locks; this class
 * only adds flags and never clears them.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BitFlagSet implements Listener {
    public final AtomicFlags flags = new AtomicFlags(0);

    public final boolean hasFlag(int flag) {
        return (this.flags.get() & flag) != 0;
    }

    public final void setFlag(int flag) {
        int state;
        AtomicInteger atomic;
        do {
            atomic = this.flags;
            state = atomic.get();
            // An already-set bit returns at once without a CAS; otherwise the loop retries until
            // no other thread has changed the value in between.
            if ((state & flag) != 0) {
                return;
            }
        } while (!atomic.compareAndSet(state, state | flag));
    }
}
