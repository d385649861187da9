package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The fragment state a host keeps for its screens: the state it has reached (dispatched to every
 * added screen), whether its state is saved or stopped, and the actions queued until it runs them.
 * States are numbered 0 initializing, 1 created, 2 view created, 3 started, 4 resumed.
 */
public final class FragmentState {
    public boolean stateSaved;
    public boolean stopped;
    public int curState;
    public final ArrayList<BaseFragment> added = new ArrayList<>();
    public final HashMap<BaseFragment, Integer> states = new HashMap<>();
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();
    public boolean executingActions;

    /** Moves the host and every added screen to state. */
    public final void dispatchState(int state) {
        this.curState = state;
        for (BaseFragment fragment : new ArrayList<>(this.added)) {
            applyFragment(fragment, state, 0, 0, false);
        }
    }

    /**
     * Moves one screen to newState (never past the host's own state). Below the view state the
     * screen's view leaves its parent, unless it still animates away: the animation's end moves the
     * screen again. At state 0 a screen that need not stay active leaves the host.
     */
    public final void applyFragment(BaseFragment fragment, int newState, int transit, int transitStyle, boolean keepActive) {
        int state = Math.min(newState, this.curState);
        this.states.put(fragment, state);
        if (state < 2) {
            View root = fragment.getRootView();
            AnchorInfo3 anchor = fragment.anchorInfo;
            if (root != null && (anchor == null || anchor.state == null) && root.getParent() instanceof ViewGroup) {
                ((ViewGroup) root.getParent()).removeView(root);
            }
        }
        if (state <= 0 && !keepActive) {
            this.added.remove(fragment);
            this.states.remove(fragment);
        } else if (!this.added.contains(fragment)) {
            this.added.add(fragment);
        }
    }

    /** Runs the queued actions, also those queued while they run; true when any ran. */
    public final boolean executePendingActions() {
        if (this.executingActions) {
            return false;
        }
        boolean ran = false;
        this.executingActions = true;
        try {
            while (true) {
                ArrayList<Runnable> actions;
                synchronized (this.pendingActions) {
                    if (this.pendingActions.isEmpty()) {
                        break;
                    }
                    actions = new ArrayList<>(this.pendingActions);
                    this.pendingActions.clear();
                }
                for (Runnable action : actions) {
                    action.run();
                }
                ran = true;
            }
        } finally {
            this.executingActions = false;
        }
        return ran;
    }

    /** The posted commit: runs what was queued. */
    public final void commitState() {
        executePendingActions();
    }
}
