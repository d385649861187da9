package unnamed;

/**
 * Empty implementations, so subclasses override only the transition callbacks they care about.
 */
public abstract class NoOpListener implements TransitionListener {
    @Override // unnamed.TransitionListener
    public void onStarted() {
    }

    @Override // unnamed.TransitionListener
    public void onStopped() {
    }

    @Override // unnamed.TransitionListener
    public void onItemAdded(Transition item) {
    }

    @Override // unnamed.TransitionListener
    public void onItemRemoved(Transition item) {
    }
}
