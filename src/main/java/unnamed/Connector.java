package unnamed;

/** Connects range changes to the listener currently registered for them. */
public final class Connector {
    public final ListenerHolder listenerHolder = new ListenerHolder();

    /** The registered listener, or null. */
    public static final class ListenerHolder {
        public volatile RangeListener listener;

        public final RangeListener current() {
            return this.listener;
        }
    }
}
