/*
 * Packs many unrelated jobs into one Runnable: run() switches on kind and casts target to the type
 * that case expects, so a target of another type fails with ClassCastException when run. Cases 8,
 * 9 and 23 and the default case loop until a stop flag, a close request, a missing result or an
 * error ends them, so they occupy the thread they run on; the remaining cases do one piece of work
 * and return. Every throwable leaving a case, checked or not, is rethrown unchanged through
 * rethrowUnchecked. Case 15 delegates its work to updateNetworkType.
 */
package unnamed;

import android.app.Activity;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evvelin.xcertplay.MainActivity;
import com.evvelin.xcertplay.MapEmbedService;
import com.ralbetia.app.UnifiedApplication;

import java.io.ByteArrayOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.MappedByteBuffer;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

public final class TaskRunner implements Runnable {
    /**
     * Object the selected case works on; its runtime type must match the cast made in that case.
     */
    public final Object target;
    /**
     * Values 0 to 28 pick their own case; any other value, negatives included, runs the
     * closable-queue producer in the default case.
     */
    public final int kind;

    // This variant always runs task 1, whatever kind is passed.
    public TaskRunner(PlayerImpl2 owner, int kind) {
        this.kind = 1;
        this.target = owner;
    }

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public TaskRunner(Object owner, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Checked and unchecked throwables from any case reach the final catch and are rethrown as
        // they are, so callers see the original exception type.
        try {
            switch (this.kind) {
                case 0: {
                    PlayerImpl player = (PlayerImpl) this.target;
                    AudioSessionManager audioSessionManager = player.audioSessionManager;
                    Context context = player.context;
                    String deviceName = PlatformInfo.deviceName;
                    int generateAudioSessionId = Lists.getAudioManager(context).generateAudioSessionId();
                    if (generateAudioSessionId == -1) {
                        generateAudioSessionId = 0;
                    }
                    audioSessionManager.getClass();
                    Looper looper = Looper.myLooper();
                    Object obj;
                    // The current id is read from the copy that belongs to the calling thread: the
                    // application value on the application looper, otherwise the playback value,
                    // after checking that the caller is on the playback looper.
                    if (looper == ((HandlerHolder) audioSessionManager.applicationHandler).handler.getLooper()) {
                        obj = audioSessionManager.applicationValue;
                    } else {
                        AppUtils.checkStateNoArgs(looper == ((HandlerHolder) audioSessionManager.playbackHandler).handler.getLooper());
                        obj = audioSessionManager.playbackValue;
                    }
                    // Only a changed id is propagated, after a -1 result has been mapped to 0.
                    // playbackValue is set at once, and the application copy is set by a task
                    // posted to the application handler; that post is skipped when the handler's
                    // thread has died. The playback loop gets message 40 carrying the id at the
                    // front of its queue, ahead of messages already pending.
                    if (((Integer) obj).intValue() != generateAudioSessionId) {
                        Integer sessionId = generateAudioSessionId;
                        audioSessionManager.playbackValue = sessionId;
                        SetAudioSessionTask setAudioSessionTask = new SetAudioSessionTask(audioSessionManager, sessionId, 0);
                        HandlerHolder handlerHolder = (HandlerHolder) audioSessionManager.applicationHandler;
                        if (handlerHolder.handler.getLooper().getThread().isAlive()) {
                            handlerHolder.post(setAudioSessionTask);
                        }
                        HandlerHolder handlerHolder2 = new HandlerHolder(player.playbackLoop.handler);
                        HandlerMessage handlerMessage = handlerHolder2.obtainMessage(40, generateAudioSessionId, 0);
                        Handler handler = handlerHolder2.handler;
                        Message message = handlerMessage.message;
                        message.getClass();
                        handler.sendMessageAtFrontOfQueue(message);
                        handlerMessage.recycle();
                    }
                    return;
                }
                case 1: {
                    AnalyticsCollector owner2 = ((PlayerImpl2) this.target).analyticsCollector;
                    owner2.sendEvent(owner2.getCurrentEventTime(), 1034, new IndexedTask(10));
                    return;
                }
                case 2: {
                    PlayerMessage pendingMessage = (PlayerMessage) this.target;
                    try {
                        synchronized (pendingMessage) {
                        }
                        try {
                            // markProcessed(true) sits in finally, so the message counts as
                            // processed even when its handler throws. A MessageDeliveryException
                            // is logged and reported and run returns normally, while any other
                            // throwable reaches the outer rethrow.
                            pendingMessage.handler.handleMessage(pendingMessage.counter, pendingMessage.payload);
                        } finally {
                            pendingMessage.markProcessed(true);
                        }
                    } catch (MessageDeliveryException e) {
                        LogWrapper.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                        ErrorReporter.report(e);
                    }
                    return;
                }
                case 3: {
                    FontMetadataLoader fontLoader = (FontMetadataLoader) this.target;
                    synchronized (fontLoader.lock) {
                        // With no callback registered, no fetch is started at all.
                        if (fontLoader.callback == null) {
                            return;
                        }
                    }
                    try {
                        FontInfo fontInfo = fontLoader.fetchFonts();
                        int resultCode = fontInfo.resultCode;
                        if (resultCode == 2) {
                            synchronized (fontLoader.lock) {
                            }
                        }
                        // Any result code other than 0 becomes a RuntimeException, which the catch
                        // below turns into onFailed.
                        if (resultCode != 0) {
                            throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                        }
                        ComponentArgs componentArgs;
                        try {
                            int sdkInt = BuildInfo.sdkInt;
                            // Trace sections are nested, and each endSection sits in a finally, so
                            // they stay balanced when typeface creation, file mapping or parsing
                            // throws.
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                            Context context = fontLoader.context;
                            FontInfo[] fontInfos = new FontInfo[]{fontInfo};
                            TypefaceBuilder builder = TypefaceHelper.impl;
                            Trace.beginSection(Tracing.truncateLabel("TypefaceCompat.createFromFontInfo"));
                            Typeface g;
                            try {
                                g = TypefaceHelper.impl.createFromFontInfo(context, fontInfos);
                            } finally {
                                Trace.endSection();
                            }
                            MappedByteBuffer r = MappedFiles.mapFile(fontLoader.context, fontInfo.fileId);
                            // Both the typeface and the mapped font file are required; either one
                            // being null fails the load.
                            if (r == null || g == null) {
                                throw new RuntimeException("Unable to open file.");
                            }
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                componentArgs = new ComponentArgs(g, FrameFlows.parse(r));
                            } finally {
                                Trace.endSection();
                            }
                        } finally {
                            Trace.endSection();
                        }
                        // The callback is read again under the lock and may be null by now, in
                        // which case the result is dropped. finish() follows on both the success
                        // and the failure path.
                        synchronized (fontLoader.lock) {
                            Bits bits = fontLoader.callback;
                            if (bits != null) {
                                bits.onLoaded(componentArgs);
                            }
                        }
                        fontLoader.finish();
                        return;
                    } catch (Throwable th) {
                        synchronized (fontLoader.lock) {
                            Bits bits2 = fontLoader.callback;
                            if (bits2 != null) {
                                bits2.onFailed(th);
                            }
                        }
                        fontLoader.finish();
                        return;
                    }
                }
                case 4: {
                    ((HardKeyTestFragment) this.target).markVerifyPassed(false);
                    return;
                }
                case 5: {
                    ((Chunk) this.target).release();
                    return;
                }
                case 6: {
                    HomeScreenMonitor homeScreenMonitor = (HomeScreenMonitor) this.target;
                    long currentTimeMillis = System.currentTimeMillis();
                    Object obj;
                    try {
                        // A throwing query becomes a Failure, which leaves events null and skips
                        // the whole update, so lastQueryTime stays where it was.
                        obj = homeScreenMonitor.context.getSystemService(UsageStatsManager.class).queryEvents(homeScreenMonitor.lastQueryTime, currentTimeMillis);
                    } catch (Throwable th) {
                        obj = new Failure(th);
                    }
                    UsageEvents events = (UsageEvents) (!(obj instanceof Failure) ? obj : null);
                    if (events != null) {
                        UsageEvents.Event event = new UsageEvents.Event();
                        while (events.hasNextEvent()) {
                            events.getNextEvent(event);
                            // Only events of type 1, the platform's move-to-foreground type, with
                            // a timestamp at or after the last one seen are kept. After the loop,
                            // lastPackageName therefore holds the most recent foreground package.
                            if (event.getEventType() == 1 && event.getTimeStamp() >= homeScreenMonitor.lastEventTimestamp) {
                                String packageName = event.getPackageName();
                                homeScreenMonitor.lastEventTimestamp = event.getTimeStamp();
                                homeScreenMonitor.lastPackageName = packageName;
                            }
                        }
                        // The next window starts 2 s before now but never earlier than the
                        // previous start. With now 10000 and lastQueryTime 5000 it becomes 8000,
                        // while lastQueryTime 9000 stays 9000. The overlap re-reads recent events,
                        // and the timestamp check above keeps older ones from replacing a newer
                        // package.
                        long j = currentTimeMillis - 2000;
                        long j2 = homeScreenMonitor.lastQueryTime;
                        if (j >= j2) {
                            j2 = j;
                        }
                        homeScreenMonitor.lastQueryTime = j2;
                        String str2 = homeScreenMonitor.lastPackageName;
                        if (str2 == null) {
                            str2 = "";
                        }
                        // onForegroundChanged runs after every successful query, whether or not
                        // the package changed.
                        homeScreenMonitor.onForegroundChanged(str2);
                    }
                    return;
                }
                case 7: {
                    ((DrawnReporter) this.target).report();
                    return;
                }
                case 8: {
                    LinkDriver linkDriver = (LinkDriver) this.target;
                    ByteLink linkTransport = linkDriver.transport;
                    LinkConfig linkConfig = LinkDriver.config;
                    // Each run starts from a new LinkContext built from the device info, so no
                    // handshake state carries over between runs.
                    LinkContext linkContext = new LinkContext(linkDriver.deviceInfo);
                    try {
                        boolean preferred = linkDriver.preferred;
                        long now = AlertDialogHelper.elapsedMillis();
                        // Opening handshake: a successful probe gives detection a 1000 ms
                        // deadline. A preferred link goes straight to NEGOTIATING with the
                        // deadline cleared, and it schedules a retry 500 ms later unless
                        // negotiation left the link DEAD.
                        if (linkContext.state == LinkState.IDLE) {
                            linkContext.state = LinkState.DETECTING;
                            if (linkContext.startProbe(LinkContext.PROBE)) {
                                linkContext.deadline = 1000L + now;
                                if (preferred && linkContext.state != LinkState.DEAD) {
                                    linkContext.state = LinkState.NEGOTIATING;
                                    linkContext.deadline = null;
                                    linkContext.negotiate();
                                    if (linkContext.state != LinkState.DEAD) {
                                        linkContext.retryAt = now + 500;
                                    }
                                }
                            }
                        }
                        while (!linkDriver.isStopped()) {
                            linkDriver.prepare(linkContext);
                            linkContext.tick(AlertDialogHelper.elapsedMillis());
                            // Output queued by prepare and tick is taken and the buffer is reset
                            // on every pass, so no bytes are written twice; empty output writes
                            // nothing.
                            ByteArrayOutputStream byteArrayOutputStream = linkContext.output;
                            byte[] byteArray = byteArrayOutputStream.toByteArray();
                            byteArrayOutputStream.reset();
                            if (byteArray.length != 0) {
                                linkTransport.write(byteArray);
                            }
                            // The loop ends when the driver reports that the link should not
                            // continue, or when the driver has been stopped.
                            if (!linkDriver.shouldContinue(linkContext) || linkDriver.isStopped()) {
                                return;
                            }
                            // The wait is based on the first non-null of deadline, retryAt, nextAt
                            // and lastAt, in that order rather than the earliest, then capped at
                            // 100 ms and floored at 1 ms. A retryAt 300 ms away with no deadline
                            // gives 100, a deadline already passed gives 1, and no timer at all
                            // gives 100.
                            Long l2 = (Long) CollectionUtils.firstOrNull(ArrayOps.filterNotNull(new Long[]{linkContext.deadline, linkContext.retryAt, linkContext.nextAt, linkContext.lastAt}));
                            long longValue = 100;
                            if (l2 != null) {
                                long remaining = l2.longValue() - AlertDialogHelper.elapsedMillis();
                                longValue = remaining >= 0 ? remaining : 0;
                            }
                            long min = Math.min(100L, longValue);
                            if (min < 1) {
                                min = 1;
                            }
                            // Reads up to 8192 bytes, waiting at most min ms. A null result is
                            // ignored, and an empty array is passed on as end of stream.
                            byte[] p = linkTransport.read(8192, min);
                            if (linkDriver.isStopped()) {
                                return;
                            }
                            if (p != null) {
                                if (p.length != 0) {
                                    linkContext.onReceived(AlertDialogHelper.elapsedMillis(), p);
                                } else {
                                    linkContext.onEndOfStream(null);
                                }
                            }
                        }
                        linkDriver.complete(null);
                        return;
                    } catch (Throwable th2) {
                        // An Error is reported to complete and then rethrown. Any other throwable
                        // counts as a normal finish if the driver was stopped meanwhile; otherwise
                        // it is passed to complete as the failure.
                        if (th2 instanceof Error) {
                            linkDriver.complete(th2);
                            throw th2;
                        } else if (linkDriver.isStopped()) {
                            linkDriver.complete(null);
                            return;
                        } else {
                            linkDriver.complete(th2);
                            return;
                        }
                    }
                }
                case 9: {
                    UsbMuxReader usbMuxReader = (UsbMuxReader) this.target;
                    try {
                        while (true) {
                            // closed is checked under the lock once per read, so a close takes
                            // effect after the read in progress returns.
                            synchronized (usbMuxReader.lock) {
                                if (usbMuxReader.closed) {
                                    return;
                                }
                            }
                            UsbMuxPacket readPacket = usbMuxReader.readPacket(1000L);
                            // Only packets of type 6 are dispatched; null results and packets of
                            // other types are dropped.
                            if (readPacket != null && readPacket.type == 6) {
                                usbMuxReader.dispatch(readPacket.payload);
                            }
                        }
                    } catch (IapTimeoutException e) {
                        // A timeout exception goes to fail as it is, while other runtime failures
                        // are first wrapped in IapTimeoutException.
                        usbMuxReader.fail(e);
                    } catch (RuntimeException e) {
                        usbMuxReader.fail(new IapTimeoutException("USBMUX reader failed", e));
                    }
                    return;
                }
                case 10: {
                    Job secondaryHolder = (Job) this.target;
                    if (secondaryHolder != null) {
                        secondaryHolder.cancel(null);
                        return;
                    }
                    return;
                }
                case 11: {
                    ShutdownTask shutdownJob = (ShutdownTask) this.target;
                    // stopped is set before release, so it already reads true while release runs.
                    shutdownJob.stopped = true;
                    shutdownJob.releaser.release();
                    return;
                }
                case 12: {
                    MainActivity fragment = (MainActivity) this.target;
                    // A finishing or destroyed activity is skipped, so its night-mode state is not
                    // updated during teardown.
                    if (!fragment.isFinishing() && !fragment.isDestroyed()) {
                        boolean isNight = NightModeChecker.isNightMode(fragment);
                        fragment.nightModeState.setValue(isNight);
                        return;
                    }
                    return;
                }
                case 13: {
                    MapEmbedService mapEmbedService = (MapEmbedService) this.target;
                    mapEmbedService.refresh();
                    return;
                }
                case 14: {
                    // Any throwable from the action is swallowed, so a failing action never
                    // escapes run.
                    Action2 action = (Action2) ((HotspotSession) this.target).action;
                    try {
                        action.invoke();
                    } catch (Throwable th3) {
                    }
                    return;
                }
                case 15: {
                    updateNetworkType();
                    return;
                }
                case 16: {
                    PhoneAudioStateTask arbiterTask = (PhoneAudioStateTask) this.target;
                    Object result;
                    try {
                        // A failure of provide is caught and logged as a warning, not rethrown;
                        // case 17 handles its task the same way.
                        arbiterTask.provide();
                        result = Unit.INSTANCE;
                    } catch (Throwable th4) {
                        result = new Failure(th4);
                    }
                    Throwable a2 = Results.exceptionOrNull(result);
                    if (a2 != null) {
                        Log.w("DiPlay-PhoneAudio", "phone audio step failed", a2);
                        return;
                    }
                    return;
                }
                case 17: {
                    PhoneAudioStateTask arbiterTask2 = (PhoneAudioStateTask) this.target;
                    Object result2;
                    try {
                        arbiterTask2.provide();
                        result2 = Unit.INSTANCE;
                    } catch (Throwable th5) {
                        result2 = new Failure(th5);
                    }
                    Throwable a3 = Results.exceptionOrNull(result2);
                    if (a3 != null) {
                        Log.w("DiPlay-PhoneAudio", "phone audio step failed", a3);
                        return;
                    }
                    return;
                }
                case 18: {
                    ((PlaybackController) this.target).pendingRequests--;
                    return;
                }
                case 19: {
                    ((PlaybackControls) this.target).update();
                    return;
                }
                case 20: {
                    ((PlayerViewLayout) this.target).invalidate();
                    return;
                }
                case 21: {
                    StartStopDispatcher dispatcher = (StartStopDispatcher) this.target;
                    LifecycleRegistry registry = dispatcher.lifecycleRegistry;
                    // With no starts counted, pendingResume is set and ON_PAUSE is dispatched.
                    // ON_STOP then needs stopCount at zero and pendingResume set, either by this
                    // run or an earlier one; when it fires, dispatchEnabled is set too.
                    if (dispatcher.startCount == 0) {
                        dispatcher.pendingResume = true;
                        registry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
                    }
                    if (dispatcher.stopCount == 0 && dispatcher.pendingResume) {
                        registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
                        dispatcher.dispatchEnabled = true;
                        return;
                    }
                    return;
                }
                case 22: {
                    ScheduledTask.execute((ScheduledTask) this.target);
                    return;
                }
                case 23: {
                    SocketAcceptor acceptor = (SocketAcceptor) this.target;
                    while (!acceptor.stopped) {
                        Socket socket;
                        try {
                            ServerSocket serverSocket = acceptor.serverSocket;
                            // A missing server socket, an accept timeout or any other accept
                            // failure yields null and ends the loop. A timeout first calls
                            // handleTimeout and the listener, unless the acceptor was stopped.
                            socket = serverSocket != null ? serverSocket.accept() : null;
                        } catch (SocketTimeoutException e) {
                            if (!acceptor.stopped) {
                                acceptor.handleTimeout();
                                TimeoutListener listener = acceptor.timeoutListener;
                                if (listener != null) {
                                    listener.onTimeout();
                                }
                            }
                            socket = null;
                        } catch (Exception e) {
                            socket = null;
                        }
                        if (socket == null) {
                            break;
                        }
                        try {
                            // Each accepted socket is served by a ClientConnectionTask of kind 3
                            // on the executor. With no executor, or when the executor rejects the
                            // task, the socket is closed and accepting continues.
                            ThreadPoolExecutor executor = acceptor.executor;
                            if (executor != null) {
                                ClientConnectionTask variant = new ClientConnectionTask(acceptor, 3, socket);
                                executor.execute(variant);
                                continue;
                            }
                            socket.close();
                        } catch (RejectedExecutionException e) {
                            try {
                                socket.close();
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                    return;
                }
                case 24: {
                    View view = (View) this.target;
                    ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                    return;
                }
                case 25: {
                    VideoRenderer videoRenderer = (VideoRenderer) this.target;
                    int stability = VideoRenderer.stability;
                    Surface surface = videoRenderer.surface;
                    // Listeners are detached from the output surface before the texture and the
                    // surface are released, so none keeps rendering into a released surface. Both
                    // fields are then nulled, which makes a second run do nothing.
                    if (surface != null) {
                        for (RenderTarget renderTarget : videoRenderer.listeners) {
                            renderTarget.target.setOutputSurface(null);
                        }
                    }
                    SurfaceTexture texture = videoRenderer.texture;
                    if (texture != null) {
                        texture.release();
                    }
                    if (surface != null) {
                        surface.release();
                    }
                    videoRenderer.texture = null;
                    videoRenderer.surface = null;
                    return;
                }
                case 26: {
                    TextInputSession sessionRef = (TextInputSession) this.target;
                    InputMethodAnchor serviceRef = sessionRef.anchor;
                    sessionRef.scheduledUpdate = null;
                    ItemVector commandQueue = sessionRef.commandQueue;
                    View sessionView = sessionRef.view;
                    // When another focused view is a text editor, the queued commands are dropped
                    // without touching input or the keyboard.
                    if (!sessionView.isFocused()) {
                        View focused = sessionView.getRootView().findFocus();
                        if (focused != null && focused.onCheckIsTextEditor()) {
                            commandQueue.clear();
                            return;
                        }
                    }
                    Object[] containers = commandQueue.content;
                    int size = commandQueue.size;
                    // restartInput records the last explicit start/stop, showKeyboard the resulting keyboard state.
                    Boolean restartInput = null;
                    Boolean showKeyboard = null;
                    // Commands are folded in order: ordinal 0 sets both values true and ordinal 1
                    // sets both false. Ordinals 2 and 3 set showKeyboard unless the last start or
                    // stop set restartInput false. Example: [ordinal 0, ShowKeyboard] gives both
                    // true, while [ordinal 1, ShowKeyboard] leaves both false.
                    for (int current = 0; current < size; current++) {
                        KeyboardInputAction keyboardInputAction = (KeyboardInputAction) containers[current];
                        switch (keyboardInputAction.ordinal()) {
                            case 0:
                                showKeyboard = Boolean.TRUE;
                                restartInput = showKeyboard;
                                break;
                            case 1:
                                showKeyboard = Boolean.FALSE;
                                restartInput = showKeyboard;
                                break;
                            case 2:
                            case 3:
                                if (!ObjectEquality.areEqual(restartInput, Boolean.FALSE)) {
                                    showKeyboard = keyboardInputAction == KeyboardInputAction.ShowKeyboard;
                                }
                                break;
                            default:
                                // An unknown ordinal reports an unexpected branch and returns
                                // before the queue is cleared and before any input call.
                                ErrorReporter.unexpectedBranch();
                                return;
                        }
                    }
                    commandQueue.clear();
                    // A true restartInput restarts input before the keyboard is shown or hidden; a
                    // false one restarts it afterwards.
                    if (ObjectEquality.areEqual(restartInput, Boolean.TRUE)) {
                        ((InputMethodManager) ((LazyValue) serviceRef.imeManager).getValue()).restartInput((View) serviceRef.view);
                    }
                    if (showKeyboard != null) {
                        if (showKeyboard) {
                            ((KeyboardController) ((FragmentCallback) serviceRef.callback).controller).show();
                        } else {
                            ((KeyboardController) ((FragmentCallback) serviceRef.callback).controller).hide();
                        }
                    }
                    if (ObjectEquality.areEqual(restartInput, Boolean.FALSE)) {
                        ((InputMethodManager) ((LazyValue) serviceRef.imeManager).getValue()).restartInput((View) serviceRef.view);
                    }
                    return;
                }
                case 27: {
                    UnifiedApplication application = (UnifiedApplication) this.target;
                    int stability = UnifiedApplication.stability;
                    // Every activity in the registry's key set gets the mode switch; case 28 does
                    // the same for one activity.
                    for (Activity activity : (Set<Activity>) application.activityRegistry.keySet()) {
                        UnifiedApplication.addModeSwitch(activity);
                    }
                    return;
                }
                case 28: {
                    UnifiedApplication.addModeSwitch((Activity) this.target);
                    return;
                }
                default: {
                    ClosableQueue closeableQueue = (ClosableQueue) this.target;
                    while (true) {
                        Object obj;
                        synchronized (closeableQueue.lock) {
                            int remaining;
                            while (true) {
                                // refCount counts items still wanted. The producer waits on the
                                // lock while it is 0 and no close is requested, and it wakes on a
                                // notify.
                                remaining = closeableQueue.refCount;
                                if (remaining != 0 || closeableQueue.closeRequested) {
                                    break;
                                }
                                closeableQueue.lock.wait();
                            }
                            // Waking with nothing wanted means a close was requested, so the owner
                            // is cleared and the producer exits without producing.
                            if (remaining == 0) {
                                closeableQueue.owner = null;
                                return;
                            }
                            obj = null;
                        }
                        try {
                            // produce runs outside the lock, so other threads can use the queue
                            // meanwhile. A RuntimeException from it is treated like a null result.
                            obj = closeableQueue.config.produce();
                        } catch (RuntimeException ignored) {
                        }
                        synchronized (closeableQueue.lock) {
                            // Each item lowers refCount by one and is queued for waiters, so a
                            // refCount of 2 yields two items before the producer waits again. A
                            // null item closes the queue, clears the owner and wakes all waiters.
                            if (obj != null) {
                                closeableQueue.refCount--;
                                closeableQueue.queue.addLast(obj);
                                closeableQueue.lock.notifyAll();
                                continue;
                            }
                            closeableQueue.closed = true;
                            closeableQueue.owner = null;
                            closeableQueue.lock.notifyAll();
                        }
                        return;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Case 15: when the listener reference still yields a callback, the current network type is
     * applied to its bandwidth meter under the meter's lock.
     */
    private void updateNetworkType() {
        ListenerRecord callback = (ListenerRecord) this.target;
        NetworkTypeCallback reference = (NetworkTypeCallback) callback.listenerRef.get();
        if (reference != null) {
            int networkType = callback.networkStatus.getNetworkType();
            BandwidthEstimator meter = reference.meter;
            synchronized (meter) {
                int previousType = meter.networkType;
                // Updates happen only while the previous type is 0 or the meter is initialized.
                // They are skipped when the type is unchanged and a country code is already known.
                if (previousType == 0 || meter.isInitialized) {
                    if (previousType == networkType && meter.countryCode != null) {
                        return;
                    }
                    meter.networkType = networkType;
                    // Types 1, 0 and 8 only record the new type; any other type also resets the
                    // estimate.
                    if (networkType != 1 && networkType != 0 && networkType != 8) {
                        // The country code is resolved once and then kept: the telephony network
                        // country ISO in upper case, or, failing that, the default locale's
                        // country.
                        if (meter.countryCode == null) {
                            Context context = meter.context;
                            String deviceName = PlatformInfo.deviceName;
                            String countryCode;
                            TelephonyManager systemService;
                            String networkCountryIso;
                            if (context != null && (systemService = (TelephonyManager) context.getSystemService("phone")) != null
                                    && !TextUtils.isEmpty(networkCountryIso = systemService.getNetworkCountryIso())) {
                                countryCode = TextCase.toUpperInvariant(networkCountryIso);
                            } else {
                                countryCode = TextCase.toUpperInvariant(Locale.getDefault().getCountry());
                            }
                            meter.countryCode = countryCode;
                        }
                        meter.bitrateEstimate = meter.getInitialEstimate(networkType);
                        meter.clock.getClass();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // Before the reset, the interval since startTime (0 when no samples were
                        // taken) and lastUpdate are reported together with the new estimate. The
                        // timing window, the byte and time totals and the weighted samples then
                        // all restart from zero.
                        meter.onBytesTransferred(meter.sampleCount > 0 ? (int) (elapsedRealtime - meter.startTime) : 0, meter.lastUpdate, meter.bitrateEstimate);
                        meter.startTime = elapsedRealtime;
                        meter.lastUpdate = 0L;
                        meter.bytesTotal = 0L;
                        meter.timeTotal = 0L;
                        WeightedSamples samples = meter.samples;
                        samples.samples.clear();
                        samples.sortOrder = -1;
                        samples.nextSampleIndex = 0;
                        samples.totalWeight = 0;
                    }
                }
            }
        }
    }

    // Rethrows checked exceptions from the task bodies without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast to the inferred T lets the compiler accept the throw without a throws
        // clause. The method never returns, so the throw at the call site only completes the
        // statement for the compiler.
        throw (T) thrown;
    }
}
