/*
 * Fans media load events out to registered listeners, each on its own handler. Every dispatch
 * method packs its arguments into a MediaLoadData, converting start and end times from
 * microseconds with Bundler.usToMs. It wraps that and this dispatcher in a call object and passes
 * it to notifyListeners. dispatchLoadErrorSimple is a shorthand that fills defaults and delegates
 * to dispatchLoadError.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventDispatcher3 {
    /**
     * Holds ListenerAndHandler entries; iteration works on a snapshot, so listeners added or
     * removed while notifying don't affect the current pass.
     */
    public final CopyOnWriteArrayList listeners;
    public final int windowIndex;
    public final ExtraComponent eventListener;

    public EventDispatcher3(CopyOnWriteArrayList listeners, int windowIndex, ExtraComponent mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.eventListener = mediaPeriodId;
    }

    /**
     * One runnable is posted per entry, pairing the same invocation with that entry's listener, so
     * each listener receives the event on its own handler.
     */
    public void notifyListeners(ValueProvider2 eventInvocation) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ListenerAndHandler eventListenerAndHandler = (ListenerAndHandler) it.next();
            MediaEventListener eventListener = eventListenerAndHandler.listener;
            Bundler.runOnHandler(eventListenerAndHandler.handler, new IndexedRunnable(eventInvocation, 22, eventListener));
        }
    }

    public void dispatchLoadStarted(StampedId loadEventInfo, int dataType, int trackType, Clock2 trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs) {
        // Same call type as dispatchLoadCompleted, told apart only by the trailing 1 versus 0.
        notifyListeners(new LoadEventCall(
                this,
                loadEventInfo, new MediaLoadData(dataType, trackType, trackFormat, trackSelectionReason, trackSelectionData, Bundler.usToMs(mediaStartTimeMs), Bundler.usToMs(mediaEndTimeMs)), 1));
    }

    public void dispatchLoadCompleted(StampedId loadEventInfo, int dataType, int trackType, Clock2 trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs) {
        notifyListeners(new LoadEventCall(
                this,
                loadEventInfo, new MediaLoadData(dataType, trackType, trackFormat, trackSelectionReason, trackSelectionData, Bundler.usToMs(mediaStartTimeMs), Bundler.usToMs(mediaEndTimeMs)), 0));
    }

    public void dispatchLoadError(StampedId loadEventInfo, int dataType, int trackType, Clock2 trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, IOException error, boolean wasCanceled) {
        notifyListeners(new LoadErrorCall(
                this,
                loadEventInfo, new MediaLoadData(dataType, trackType, trackFormat, trackSelectionReason, trackSelectionData, Bundler.usToMs(mediaStartTimeMs), Bundler.usToMs(mediaEndTimeMs)), error, wasCanceled));
    }

    public void dispatchLoadErrorSimple(StampedId loadEventInfo, int trackType, IOException error, boolean wasCanceled) {
        // The caller's trackType fills the dataType slot. trackType becomes -1, format and
        // selection data null, and reason 0. Both times get the same large negative constant,
        // which usToMs then converts.
        dispatchLoadError(
                loadEventInfo,
                trackType,
                -1,
                null,
                0,
                null,
                -9223372036854775807L,
                -9223372036854775807L,
                error,
                wasCanceled);
    }

    public void dispatchLoadCanceled(StampedId loadEventInfo, int dataType, int trackType, Clock2 trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, int bytesLoaded) {
        // bytesLoaded travels on the call object in place of an error and cancel flag.
        notifyListeners(new LoadCountedCall(
                this,
                loadEventInfo, new MediaLoadData(dataType, trackType, trackFormat, trackSelectionReason, trackSelectionData, Bundler.usToMs(mediaStartTimeMs), Bundler.usToMs(mediaEndTimeMs)), bytesLoaded));
    }
}
