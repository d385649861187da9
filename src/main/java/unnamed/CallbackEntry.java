package unnamed;

import java.util.ArrayList;

/** The lifecycle a result key is bound to, with the observers added to it for that key. */
public final class CallbackEntry {
    public final LifecycleRegistry lifecycle;
    public final ArrayList observers = new ArrayList();

    public CallbackEntry(LifecycleRegistry lifecycle) {
        this.lifecycle = lifecycle;
    }
}
