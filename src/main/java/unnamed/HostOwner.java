package unnamed;

import java.util.ArrayList;

/** Owns the HostCallbacks told when the host is resumed and paused. */
public final class HostOwner {
    public final Registry callbacks = new Registry();

    /** The registered callbacks, in registration order; each is held once. */
    public static final class Registry {
        public final ArrayList<HostCallbacks> entries = new ArrayList<>();

        public final void register(HostCallbacks callbacks) {
            if (!this.entries.contains(callbacks)) {
                this.entries.add(callbacks);
            }
        }

        public final void unregister(HostCallbacks callbacks) {
            this.entries.remove(callbacks);
        }
    }
}
