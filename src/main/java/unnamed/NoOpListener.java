/*
 * Gives empty bodies for four transition callbacks, so a subclass overrides only the ones it
 * needs.
 */
package unnamed;

public abstract class NoOpListener implements TransitionListener {
    @Override // unnamed.TransitionListener
    public void onTransitionResume() {
    }

    @Override // unnamed.TransitionListener
    public void onTransitionPause() {
    }

    @Override // unnamed.TransitionListener
    public void onTransitionStart(Transition item) {
    }

    @Override // unnamed.TransitionListener
    public void onTransitionCancel(Transition item) {
    }
}
