package unnamed;

/** The events a transition tells its listeners of (Transition.notifyListeners); the code raises CANCEL. */
public enum TransitionEvent {
    CANCEL
}
