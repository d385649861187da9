package unnamed;

import android.animation.Animator;

import java.util.ArrayList;

/** A view transition: its listeners and the animators it is running now. */
public class Transition {
    public static final Animator[] EMPTY_ANIMATORS = new Animator[0];

    public final ArrayList currentAnimators = new ArrayList();
    // Reused by whoever copies currentAnimators out, so a copy needs no new array.
    public Animator[] animatorCache = EMPTY_ANIMATORS;
    public ArrayList listeners;

    public Transition addListener(TransitionListener listener) {
        if (this.listeners == null) {
            this.listeners = new ArrayList();
        }
        this.listeners.add(listener);
        return this;
    }

    public Transition removeListener(TransitionListener listener) {
        ArrayList list = this.listeners;
        if (list != null) {
            list.remove(listener);
            if (list.isEmpty()) {
                this.listeners = null;
            }
        }
        return this;
    }

    /**
     * Tells every listener of event on transition (the code raises only CANCEL). The listeners are
     * copied first, so one may remove itself while being told.
     */
    public void notifyListeners(Transition transition, TransitionEvent event) {
        ArrayList list = this.listeners;
        if (list == null || list.isEmpty()) {
            return;
        }
        Object[] copy = list.toArray();
        for (Object element : copy) {
            TransitionListener listener = (TransitionListener) element;
            if (event == TransitionEvent.CANCEL) {
                listener.onTransitionCancel(transition);
            }
        }
    }
}
