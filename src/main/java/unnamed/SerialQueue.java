package unnamed;

import java.util.ArrayDeque;

/**
 * Items handed one at a time, in order, to [consumer] on a worker; [finished] lets the worker end
 * once the queue is drained.
 */
public final class SerialQueue {
    public final Object lock = new Object();
    public final ArrayDeque queue = new ArrayDeque();
    public final ItemHandler consumer;
    public boolean finished;

    public SerialQueue(ItemHandler consumer) {
        this.consumer = consumer;
    }
}
