package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** Hands messages to the listeners of its bus (DispatchTask kind 22 publishes one). */
public final class EventPublisher {
    public final Bus bus = new Bus();

    /** The publisher's listeners, told of each message in the order they were added. */
    public static final class Bus {
        // Listeners may be added or removed while a message is handed out.
        public final CopyOnWriteArrayList<UnaryFunction> listeners = new CopyOnWriteArrayList<>();

        public final void publish(EventMessage message) {
            for (UnaryFunction listener : this.listeners) {
                listener.invoke(message);
            }
        }
    }
}
