/*
 * Lifecycle observer with two roles, chosen by constructor and told apart by kind. Kind 0 ties an
 * activity-result callback to a lifecycle: it is active between start and stop, receives any
 * result stored while it was inactive, and on destroy frees the request key and its stored
 * results. Kind 1 attaches a back-press observer list to BackCallbackHelper while started and
 * detaches it on stop and destroy. pendingCallback holds the result parser in kind 0 and the
 * current TaggedHolder in kind 1.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public final class ResultLifecycleObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object owner;
    public final Object key;
    public final Object callback;
    /**
     * The only mutable field: kind 1 sets it on start and clears it on destroy.
     */
    public Object pendingCallback;

    public ResultLifecycleObserver(ActivityResultRegistry activityResultRegistry, String requestKey, ResultCallback resultCallback, ArrayIteratorFactory arrayIteratorFactory) {
        this.kind = 0;
        this.owner = activityResultRegistry;
        this.key = requestKey;
        this.callback = resultCallback;
        this.pendingCallback = arrayIteratorFactory;
    }

    public ResultLifecycleObserver(BackCallbackHelper backCallbackHelper, LifecycleRegistry lifecycleRegistry, ObserverList observerList) {
        this.kind = 1;
        this.owner = backCallbackHelper;
        this.key = lifecycleRegistry;
        this.callback = observerList;
        // Kind 1 subscribes itself to the lifecycle at construction.
        lifecycleRegistry.addObserver(this);
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent) {
        int kind = this.kind;
        Object key = this.key;
        Object owner = this.owner;
        Object callback = this.callback;
        switch (kind) {
            case 0:
                ArrayIteratorFactory arrayIteratorFactory = (ArrayIteratorFactory) this.pendingCallback;
                ResultCallback resultCallback = (ResultCallback) callback;
                String requestKey = (String) key;
                ActivityResultRegistry activityResultRegistry = (ActivityResultRegistry) owner;
                if (LifecycleEvent.ON_START.equals(lifecycleEvent)) {
                    // Each start stores a fresh CallbackWrapper under requestKey.
                    activityResultRegistry.callbacks.put(requestKey, new CallbackWrapper(resultCallback, arrayIteratorFactory));
                    if (activityResultRegistry.pendingResults.containsKey(requestKey)) {
                        // The stored raw result is removed before delivery, so it is delivered
                        // only once, and it is passed on without parsing.
                        Object pendingResult = activityResultRegistry.pendingResults.get(requestKey);
                        activityResultRegistry.pendingResults.remove(requestKey);
                        resultCallback.onResult(pendingResult);
                    }
                    // A result saved in the bundle is first parsed from its data and result code.
                    // If both stores hold a result, the raw one is delivered first.
                    ActivityResult activityResult = (ActivityResult) activityResultRegistry.pendingResultBundle.getParcelable(requestKey);
                    if (activityResult != null) {
                        activityResultRegistry.pendingResultBundle.remove(requestKey);
                        resultCallback.onResult(arrayIteratorFactory.parseResult(activityResult.data, activityResult.resultCode));
                        return;
                    }
                    return;
                } else if (LifecycleEvent.ON_STOP.equals(lifecycleEvent)) {
                    // Between this stop and the next start, no callback is registered under this
                    // key.
                    activityResultRegistry.callbacks.remove(requestKey);
                    return;
                } else if (LifecycleEvent.ON_DESTROY.equals(lifecycleEvent)) {
                    HashMap lifecycleCallbacks = activityResultRegistry.lifecycleCallbacks;
                    Bundle bundle = activityResultRegistry.pendingResultBundle;
                    HashMap pendingResults = activityResultRegistry.pendingResults;
                    // Keys still in registeredKeys keep their request code mapping; any other key
                    // releases it in both directions.
                    if (!activityResultRegistry.registeredKeys.contains(requestKey)) {
                        Integer num = (Integer) activityResultRegistry.keyToRequestCode.remove(requestKey);
                        if (num != null) {
                            activityResultRegistry.requestCodeToKey.remove(num);
                        }
                    }
                    activityResultRegistry.callbacks.remove(requestKey);
                    // Results that were never delivered are logged as a warning and then
                    // discarded, from both the map and the bundle.
                    if (pendingResults.containsKey(requestKey)) {
                        Log.w("ActivityResultRegistry", "Dropping pending result for request " + requestKey + ": " + pendingResults.get(requestKey));
                        pendingResults.remove(requestKey);
                    }
                    if (bundle.containsKey(requestKey)) {
                        Log.w("ActivityResultRegistry", "Dropping pending result for request " + requestKey + ": " + bundle.getParcelable(requestKey));
                        bundle.remove(requestKey);
                    }
                    CallbackEntry callbackEntry = (CallbackEntry) lifecycleCallbacks.get(requestKey);
                    if (callbackEntry != null) {
                        ArrayList observers = callbackEntry.observers;
                        // Each observer registered for the key is removed from its lifecycle
                        // before the list and the map entry are cleared.
                        int size = observers.size();
                        int index = 0;
                        while (index < size) {
                            Object observer = observers.get(index);
                            index++;
                            callbackEntry.lifecycle.removeObserver((LifecycleEventObserver) observer);
                        }
                        observers.clear();
                        lifecycleCallbacks.remove(requestKey);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            default:
                if (lifecycleEvent == LifecycleEvent.ON_START) {
                    BackCallbackHelper backCallbackHelper = (BackCallbackHelper) owner;
                    ObserverList observerList = (ObserverList) callback;
                    // Appends the list to the helper's deque and links a TaggedHolder to it. It
                    // then recalculates the enabled callbacks and sets the list's callback to a
                    // task that calls updateEnabledCallbacks on the helper.
                    backCallbackHelper.observers.addLast(observerList);
                    TaggedHolder taggedHolder = new TaggedHolder(backCallbackHelper, observerList);
                    observerList.listeners.add(taggedHolder);
                    backCallbackHelper.updateEnabledCallbacks();
                    observerList.callback = new DispatchTask3(0, backCallbackHelper, BackCallbackHelper.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 27);
                    // Kept so that stop and destroy can cancel exactly this link.
                    this.pendingCallback = taggedHolder;
                    return;
                } else if (lifecycleEvent == LifecycleEvent.ON_STOP) {
                    // A stop that comes before any start finds null and does nothing.
                    TaggedHolder taggedHolder = (TaggedHolder) this.pendingCallback;
                    if (taggedHolder != null) {
                        taggedHolder.cancel();
                        return;
                    }
                    return;
                } else if (lifecycleEvent == LifecycleEvent.ON_DESTROY) {
                    ((LifecycleRegistry) key).removeObserver(this);
                    ((ObserverList) callback).listeners.remove(this);
                    TaggedHolder taggedHolder = (TaggedHolder) this.pendingCallback;
                    if (taggedHolder != null) {
                        taggedHolder.cancel();
                    }
                    this.pendingCallback = null;
                    return;
                } else {
                    return;
                }
        }
    }
}
