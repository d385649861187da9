/*
 * A callback object whose meaning depends on which interface method is called: each method casts
 * target and payload to the types it expects, and mode is read only by startWork. Its jobs are
 * recording pending media formats on a metrics listener, forwarding downstream format changes,
 * launching cancellable work on an executor, scoring codec tracks against a format, forwarding
 * analytics events, starting a car app, applying a theme judge-mode choice, and storing a resolved
 * format state. Whoever builds an instance must pair its arguments with the method that will be
 * called, otherwise the casts throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.car.app.IStartCarApp;
import androidx.car.app.notification.CarAppNotificationBroadcastReceiver;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CompositeTask implements EventInvoker, ValueProvider2, CarAppAction, IntListener, CompleterResolver, ListenerSource, ToIntMapper, BackgroundTask {
    public final Object target;
    public final Object payload;
    public final int mode;

    public CompositeTask(Object target, int mode, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void invoke(Object obj) {
        EventTime eventInfo = (EventTime) this.target;
        MediaLoadData loadData = (MediaLoadData) this.payload;
        MetricsListener listener = (MetricsListener) ((PlaybackListener) obj);
        listener.getClass();
        ExtraComponent mediaPeriod = eventInfo.mediaPeriodId;
        // Events without a media period id are ignored, since the session id needs one.
        if (mediaPeriod != null) {
            Clock2 c = loadData.trackFormat;
            c.getClass();
            int windowIndex = loadData.trackSelectionReason;
            PlaybackSessionTracker tracker = listener.sessionTracker;
            Timeline2 timeline = eventInfo.timeline;
            mediaPeriod.getClass();
            MediaSink info = new MediaSink(c, windowIndex, tracker.sessionIdFor(timeline, mediaPeriod));
            // trackType chooses which pending slot gets the info: 0 and 2 both fill pendingVideo,
            // 1 fills pendingAudio and 3 fills pendingText. Any other value is dropped.
            switch (loadData.trackType) {
                case 0:
                    break;
                case 1:
                    listener.pendingAudio = info;
                    return;
                case 2:
                    listener.pendingVideo = info;
                    return;
                case 3:
                    listener.pendingText = info;
                    return;
                default:
                    return;
            }
            listener.pendingVideo = info;
        }
    }

    @Override
    public final void accept(Object obj) {
        ((MediaEventListener) obj).onDownstreamFormatChanged(((EventDispatcher3) this.target).windowIndex, ((EventDispatcher3) this.target).eventListener, ((MediaLoadData) this.payload));
    }

    @Override
    public final Object startWork(FutureCompleter workSpec) {
        int i = this.mode;
        ImmediateExecutor immediateExecutor = ImmediateExecutor.INSTANCE;
        Object obj = this.payload;
        Executor executor = (Executor) this.target;
        // Mode 4 runs a BlockingAction and returns the label "setForegroundAsync". Every other
        // mode runs a ValueProvider3 and returns Unit.INSTANCE.
        switch (i) {
            case 4: {
                BlockingAction supplier = (BlockingAction) obj;
                // This flag is shared by the listener on the cancellation future and the runnable
                // on the executor, so work that is cancelled before or while it runs can see it.
                AtomicBoolean cancelled = new AtomicBoolean(false);
                CancellationListener cancellationListener = new CancellationListener(cancelled, 0);
                PendingResult cancellationFuture = workSpec.cancellationFuture;
                // With no cancellation future, no listener is registered and the flag can only be
                // changed by the runnable itself.
                if (cancellationFuture != null) {
                    cancellationFuture.addListener(cancellationListener, immediateExecutor);
                }
                executor.execute(new DispatchRunnable5(cancelled, workSpec, supplier, 19));
                return "setForegroundAsync";
            }
            default: {
                ValueProvider3 provider = (ValueProvider3) obj;
                AtomicBoolean cancelled = new AtomicBoolean(false);
                CancellationListener cancellationListener = new CancellationListener(cancelled, 1);
                PendingResult cancellationFuture = workSpec.cancellationFuture;
                if (cancellationFuture != null) {
                    cancellationFuture.addListener(cancellationListener, immediateExecutor);
                }
                executor.execute(new DispatchRunnable5(cancelled, workSpec, provider, 27));
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final int indexOf(Object contentItem) {
        Context context = (Context) this.target;
        Clock2 clock2 = (Clock2) this.payload;
        Track track = (Track) contentItem;
        String mimeType = track.mimeType;
        // The score is 0 unless the track's MIME type matches the format's sample type or its
        // alternative type. It is 1 only when the track also supports the format and is compatible
        // with it.
        if (!mimeType.equals(clock2.sampleMimeType) && !mimeType.equals(CodecMimeTypes.alternativeMimeType(clock2))) {
            return 0;
        }
        return (track.supports(context, clock2, false) && track.isCompatible(clock2)) ? 1 : 0;
    }

    @Override
    public final void attachListener(Object firstLoadTask, FlagBits nextLoadTask) {
        AnalyticsCollector analyticsCollector = (AnalyticsCollector) this.target;
        ((MetricsListener) ((PlaybackListener) firstLoadTask)).handleEvents((PlayerHandle) this.payload, new FormatHolder(nextLoadTask, analyticsCollector.events));
    }

    @Override
    public final void call() {
        IStartCarApp iStartCarApp = (IStartCarApp) this.target;
        Intent intent = (Intent) this.payload;
        int i = CarAppNotificationBroadcastReceiver.a;
        iStartCarApp.startCarApp(intent);
    }

    @Override
    public final void notifyIndex(int i) {
        HardKeyTestFragment hardKeyTestFragment = (HardKeyTestFragment) this.target;
        String[] strArr = (String[]) this.payload;
        // Indexes outside 0 to strArr.length - 1 are ignored. The array's contents are never read,
        // only its length.
        if (i >= 0) {
            try {
                if (i < strArr.length) {
                    int[] ordinals = ThemeModeMapping.ORDINALS;
                    // The inner try logs a failed preference write and still lets the theme
                    // refresh and the fragment update run.
                    try {
                        Prefs.getInstance().putInt(i, "theme_judge_mode");
                    } catch (Exception e) {
                        Logger2.error("VideoQualityConfig", "setThemeJudgeMode error");
                    }
                    ThemeModeManager manager = ThemeModeManager.getInstance();
                    ThemeModeManager.syncVehicleSource();
                    manager.refreshAndSend("judge-mode-changed", true);
                    hardKeyTestFragment.updateThemeModeState();
                }
            } catch (Exception e) {
                Logger.logException(e, new StringBuilder("themeModeDialog err: "), "HardKeyTestFragment");
            }
        }
    }

    @Override
    public void run() {
        FormatProcessor processor = (FormatProcessor) this.target;
        // resolve reads the processor's currentState at the moment run executes, and its result
        // replaces whatever latestResult held.
        processor.latestResult.set(processor.resolve((FormatHolder) this.payload, processor.currentState, 0));
    }
}
