package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The handler that runs a hierarchical state machine. Each message goes to the current state and
 * up its parents until one handles it; a transition set meanwhile (listener) exits the states
 * up to the common parent and enters those down to the new state, then deferred messages are
 * queued again. Message -2 (with HANDLER_TOKEN) starts the machine, -1 quits it.
 */
public final class EventHandlerHolder extends Handler {
    public static final Object HANDLER_TOKEN = new Object();
    public static final Object stopToken = HANDLER_TOKEN;
    public StateMachineBase owner;
    public TransportHelper logRecords;
    public BtWrapper btWrapper;
    public NullMessageHandler nullHandler;
    public HashMap stateMap;
    public ArrayList deferredMessages;
    public StateInfo[] stateStack;
    public int stateStackTop;
    public StateInfo[] tempStateStack;
    public int tempStateCount;
    public CoroutineIntrinsics initialState;
    // The state to move to after the current message.
    public CoroutineIntrinsics listener;
    public boolean constructionCompleted;
    public boolean quit;

    public EventHandlerHolder(Looper looper) {
        super(looper);
    }

    public final StateInfo addState(CoroutineIntrinsics state, CoroutineIntrinsics parent) {
        StateInfo parentInfo = null;
        if (parent != null) {
            parentInfo = (StateInfo) this.stateMap.get(parent);
            if (parentInfo == null) {
                parentInfo = addState(parent, null);
            }
        }
        StateInfo info = (StateInfo) this.stateMap.get(state);
        if (info == null) {
            info = new StateInfo(state, parentInfo);
            this.stateMap.put(state, info);
        }
        if (info.parent != null && info.parent != parentInfo) {
            throw new RuntimeException("state already added");
        }
        info.parent = parentInfo;
        return info;
    }

    // Makes the prepared temporary stack (innermost first) the active stack.
    public final void initialize() {
        moveTempStateStackToStateStack();
    }

    @Override
    public final void handleMessage(Message message) {
        if (this.quit) {
            return;
        }
        CoroutineIntrinsics processedState = null;
        if (this.constructionCompleted || message.what == -1) {
            processedState = processMessage(message);
        } else if (message.what == -2 && message.obj == HANDLER_TOKEN) {
            this.constructionCompleted = true;
            invokeEnterMethods(0);
        } else {
            throw new RuntimeException("StateMachine.handleMessage: The start method not called, received msg: " + message);
        }
        performTransitions(processedState);
    }

    private CoroutineIntrinsics processMessage(Message message) {
        StateInfo current = this.stateStack[this.stateStackTop];
        if (message.what == -1 && message.obj == HANDLER_TOKEN) {
            this.listener = this.nullHandler;
        } else {
            while (!current.state.processMessage(message)) {
                current = current.parent;
                if (current == null) {
                    AppLog.debug("StateMachine", "unhandled message: " + message.what);
                    break;
                }
            }
        }
        return current != null ? current.state : null;
    }

    private void performTransitions(CoroutineIntrinsics processedState) {
        CoroutineIntrinsics destination = this.listener;
        if (destination != null) {
            while (true) {
                StateInfo common = setupTempStateStackWithStatesToEnter(destination);
                invokeExitMethods(common);
                invokeEnterMethods(moveTempStateStackToStateStack());
                moveDeferredMessageAtFrontOfQueue();
                if (destination == this.listener) {
                    break;
                }
                destination = this.listener;
            }
            this.listener = null;
        }
        if (destination == this.nullHandler) {
            // Quitting: everything is left and the machine stops taking messages.
            this.quit = true;
            this.stateStack = null;
            this.tempStateStack = null;
            this.stateMap.clear();
            this.deferredMessages.clear();
        }
    }

    // Fills the temporary stack from destination up to the first active state, which it returns.
    private StateInfo setupTempStateStackWithStatesToEnter(CoroutineIntrinsics destination) {
        this.tempStateCount = 0;
        StateInfo info = (StateInfo) this.stateMap.get(destination);
        do {
            this.tempStateStack[this.tempStateCount++] = info;
            info = info.parent;
        } while (info != null && !info.active);
        return info;
    }

    private void invokeExitMethods(StateInfo common) {
        while (this.stateStackTop >= 0 && this.stateStack[this.stateStackTop] != common) {
            StateInfo info = this.stateStack[this.stateStackTop];
            info.state.exit();
            info.active = false;
            this.stateStackTop--;
        }
    }

    private void invokeEnterMethods(int startIndex) {
        for (int index = startIndex; index <= this.stateStackTop; index++) {
            this.stateStack[index].state.enter();
            this.stateStack[index].active = true;
        }
    }

    // Returns the index of the first state to enter.
    private int moveTempStateStackToStateStack() {
        int startIndex = this.stateStackTop + 1;
        int index = this.tempStateCount - 1;
        int next = startIndex;
        while (index >= 0) {
            this.stateStack[next] = this.tempStateStack[index];
            next++;
            index--;
        }
        this.stateStackTop = next - 1;
        return startIndex;
    }

    private void moveDeferredMessageAtFrontOfQueue() {
        for (int index = this.deferredMessages.size() - 1; index >= 0; index--) {
            sendMessageAtFrontOfQueue((Message) this.deferredMessages.get(index));
        }
        this.deferredMessages.clear();
    }
}
