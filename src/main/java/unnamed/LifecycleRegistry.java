package unnamed;

import java.util.ArrayList;

/**
 * Holds the state of one owner's lifecycle and sends each event to the observers. The state
 * counts the events passed: 0 destroyed, 1 initialized, 2 created, 3 started, 4 resumed.
 */
public final class LifecycleRegistry {
    public final LifecycleOwner owner;
    public final ArrayList<LifecycleEventObserver> observers = new ArrayList<>();
    public int state = 1;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** A new observer is brought up to the current state with the events it missed. */
    public final void addObserver(LifecycleEventObserver observer) {
        if (this.observers.contains(observer)) {
            return;
        }
        this.observers.add(observer);
        for (int reached = 1; reached < this.state && this.observers.contains(observer); reached++) {
            observer.onStateChanged(this.owner, LifecycleEvent.values()[reached - 1]);
        }
    }

    public final void removeObserver(LifecycleEventObserver observer) {
        this.observers.remove(observer);
    }

    public final void handleLifecycleEvent(LifecycleEvent event) {
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                this.state = 2;
                break;
            case ON_START:
            case ON_PAUSE:
                this.state = 3;
                break;
            case ON_RESUME:
                this.state = 4;
                break;
            case ON_DESTROY:
                this.state = 0;
                break;
            default:
                throw new IllegalArgumentException("ON_ANY is not a lifecycle event");
        }
        // A copy, since an observer may remove itself while the event is sent.
        for (LifecycleEventObserver observer : new ArrayList<>(this.observers)) {
            observer.onStateChanged(this.owner, event);
        }
    }
}
