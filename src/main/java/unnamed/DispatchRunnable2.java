/*
 * Runs one of many small tasks, chosen by an integer kind, against a single target object that
 * each branch casts to the type it expects. Most kinds are short UI or state updates. Kinds 8, 10,
 * 11 and 14 are worker loops that run until a flag, an interrupt or the end of input stops them.
 * Kind 28 polls usage events and posts the resulting snapshot back to a handler. Kind 10 delegates
 * to pumpInput and kind 12 to awaitReady, and any throwable leaving run is rethrown unchanged
 * through sneakyThrow.
 */
package unnamed;

import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.media.MediaCodec;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.ActionMode;
import android.view.View;
import android.widget.ImageView;

import com.evvelin.xcertplay.CarPlayVideoActivity;
import com.evvelin.xcertplay.hud.BydCallPopupTool;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Picks the branch of run; a value with no case of its own, such as 2 or 13, falls to the
     * default branch.
     */
    public final int kind;
    /**
     * Cast in run to whatever type the chosen kind expects, so a target of the wrong type fails
     * there with a ClassCastException.
     */
    public final Object target;

    /**
     * The object comes first and the kind second, the reverse of the field order.
     */
    public DispatchRunnable2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Reader loop for kind 10: reads chunks from the connection's input stream into its chunk
     * deque until it is stopped, fails or reaches end of stream. It records any failure on the
     * connection before returning.
     */
    private final void pumpInput() {
        byte[] copyOf;
        int min;
        RfcommConnection ipVar = (RfcommConnection) this.target;
        // Each pass waits for room, reads once and queues the data. Every exception ends the loop
        // through the code after the outer try.
        while (true) {
            IOException b = null;
            try {
                try {
                    synchronized (ipVar.lock) {
                        // Wait while the buffered data is at its 64 KiB limit.
                        while (!ipVar.stopped && ipVar.failure == null) {
                            if (ipVar.bufferedBytes >= 65536) {
                                ipVar.lock.wait();
                            } else {
                                break;
                            }
                        }
                        if (ipVar.stopped || ipVar.failure != null) {
                            break;
                        }
                        // Caps one read at 8 KiB and at the room left under the 64 KiB limit. For
                        // example, with 60000 bytes buffered it reads at most 5536.
                        min = Math.min(8192, 65536 - ipVar.bufferedBytes);
                    }
                    // The read is done outside the lock, so a blocking read never holds it while
                    // consumers drain chunks.
                    copyOf = new byte[min];
                    ipVar.readCalls++;
                    int read = ipVar.input.read(copyOf);
                    // A return of -1 is end of stream. The ENDED state is set only when no
                    // shutdown is under way, but endOfStream is always set so waiting consumers
                    // wake and see it.
                    if (read == -1) {
                        if (!ipVar.isShuttingDown()) {
                            ipVar.setState("ENDED");
                        }
                        synchronized (ipVar.lock) {
                            ipVar.endOfStream = true;
                            ipVar.lock.notifyAll();
                        }
                        break;
                    } else if (read != 0) {
                        synchronized (ipVar.lock) {
                            // Stopped is checked again after the read, because stop can happen
                            // while the read blocks. In that case the bytes just read are dropped.
                            if (ipVar.stopped) {
                                break;
                            }
                            ipVar.totalBytesRead += (long) read;
                            ArrayDeque arrayDeque = ipVar.chunks;
                            // A short read is trimmed, so every queued array's length equals the
                            // number of valid bytes in it.
                            if (read != copyOf.length) {
                                copyOf = Arrays.copyOf(copyOf, read);
                            }
                            arrayDeque.addLast(copyOf);
                            ipVar.bufferedBytes += read;
                            // Wakes consumers waiting for data, and the reader itself if it was
                            // waiting for room.
                            ipVar.lock.notifyAll();
                        }
                    }
                    continue;
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    if (!ipVar.isShuttingDown()) {
                        b = new IOException("Bluetooth RFCOMM reader was interrupted", e);
                    }
                } catch (IOException e2) {
                    if (!ipVar.isShuttingDown()) {
                        b = new RfcommException(RfcommOperation.READ, RfcommError.READ_FAILED, e2);
                    }
                } catch (Throwable th) {
                    if (!ipVar.isShuttingDown()) {
                        b = new RfcommException(RfcommOperation.READ, RfcommError.READ_FAILED, th);
                    }
                    // Errors are rethrown after b is set, so the outer catch still records the
                    // failure before they propagate.
                    if (th instanceof Error) {
                        throw th;
                    }
                }
            } catch (Throwable th2) {
                if (b != null) {
                    ipVar.setState("FAILED");
                    ipVar.fail(b);
                }
                IOException pending = ipVar.pendingError();
                // A pending error is applied only when this loop found none of its own and the
                // connection is neither closed nor already failed.
                if (b == null && pending != null && !ipVar.isClosed() && !ipVar.isFailed()) {
                    ipVar.fail(pending);
                }
                throw th2;
            }
            // Normal exit after a caught exception: the failure found here is recorded first, and
            // a pending error is used only when none was found.
            if (b != null) {
                ipVar.setState("FAILED");
                ipVar.fail(b);
            }
            IOException pending = ipVar.pendingError();
            if (b == null && pending != null && !ipVar.isClosed() && !ipVar.isFailed()) {
                ipVar.fail(pending);
            }
            return;
        }
        // Reached by a break on stop, failure or end of stream. Any pending error is still applied
        // if the connection is open and not failed.
        IOException iOException = ipVar.pendingError();
        if (iOException != null && !ipVar.isClosed() && !ipVar.isFailed()) {
            ipVar.fail(iOException);
        }
    }

    /**
     * Kind 12: connects, then polls readiness every 100 ms for up to 10 seconds, calling retry
     * after each sleep. It returns quietly on timeout, so callers cannot tell a timeout from
     * success.
     */
    private final void awaitReady() {
        BydCallPopupTool popupTool = (BydCallPopupTool) this.target;
        popupTool.connection.connect();
        // The deadline uses elapsedRealtime, so a change to the wall clock does not shorten or
        // stretch the 10 second wait.
        long elapsedRealtime = SystemClock.elapsedRealtime() + 10000L;
        while (true) {
            PopupConnection connection = popupTool.connection;
            boolean ready;
            // Ready is read while holding the connection's monitor, matching how the connection
            // guards that flag.
            synchronized (connection) {
                ready = connection.ready;
            }
            if (ready || SystemClock.elapsedRealtime() >= elapsedRealtime) {
                return;
            }
            // At most about 100 sleeps happen before the deadline ends the wait.
            SystemClock.sleep(100L);
            popupTool.connection.retry();
        }
    }

    /**
     * Every throwable is caught and rethrown unchanged, so checked exceptions from blocking calls
     * escape run without being wrapped.
     */
    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0:
                    ((DispatchTask) this.target).provide();
                    return;
                case 1: {
                    ComposeHostView hostView = (ComposeHostView) this.target;
                    Trace.beginSection("measureAndLayout");
                    try {
                        hostView.measureAndLayoutDelegate.measureAndLayout(true);
                    } finally {
                        Trace.endSection();
                    }
                    Trace.beginSection("checkForSemanticsChanges");
                    try {
                        hostView.checkForSemanticsChanges();
                    } finally {
                        Trace.endSection();
                    }
                    // The flag is cleared only after both steps succeed. If either throws, it
                    // stays true.
                    hostView.semanticsCheckScheduled = false;
                    return;
                }
                case 3: {
                    ActionMode actionMode = ((ActionModeHost) this.target).actionMode;
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                    return;
                }
                case 4: {
                    PendingCounter counter = (PendingCounter) this.target;
                    Object lock = counter.lock;
                    synchronized (lock) {
                        // Once cancelled, further decrements are ignored.
                        if (!counter.cancelled) {
                            // Example: remaining 1 becomes 0 and completes. A further call makes
                            // it -1 and stores an IllegalStateException in error instead of
                            // throwing it.
                            long remaining = counter.remaining -= 1L;
                            if (remaining <= 0L) {
                                // The nested lock on the same object is reentrant, so it does not
                                // block.
                                if (remaining < 0L) {
                                    IllegalStateException e = new IllegalStateException();
                                    synchronized (counter.lock) {
                                        counter.error = e;
                                    }
                                } else {
                                    counter.complete();
                                }
                            }
                        }
                    }
                    return;
                }
                case 5: {
                    // The posting audio-noisy monitor (stopMonitoring): its receiver leaves its context.
                    SpatializerController registration = (SpatializerController) this.target;
                    ((Context) registration.primary).unregisterReceiver((BroadcastReceiver) registration.secondary);
                    return;
                }
                case 6: {
                    // The audio-noisy receiver's task: its listener hears of it only while the receiver is registered.
                    BroadcastRelay receiver = (BroadcastRelay) this.target;
                    // The listener is called only while the owner's enabled flag is set, so a task
                    // queued before disabling does nothing.
                    if (receiver.owner.enabled) {
                        receiver.listener.onAudioBecomingNoisy();
                    }
                    return;
                }
                case 7:
                    ((DeferredAction) this.target).execute();
                    return;
                case 8: {
                    // Kind 8: audio worker. It logs the configuration, creates a decoder for the
                    // codec, prepares output, takes focus, then loops until running is cleared.
                    AudioRenderer renderer = (AudioRenderer) this.target;
                    // Logging is wrapped so a failure while building the log line cannot stop
                    // audio start.
                    try {
                        DebugLog log = renderer.log;
                        int api = Build.VERSION.SDK_INT;
                        AudioFormatConfig format = renderer.format;
                        String audioType = format.audioType;
                        AudioCodec codec = format.codec;
                        int sampleRate = format.sampleRate;
                        int channelCount = format.channelCount;
                        String mapping = renderer.automotive ? "automotive" : "mobile";
                        int mediaChannel = renderer.mediaChannel;
                        int navigationChannel = renderer.navigationChannel;
                        boolean useFocus = renderer.useFocus;
                        log.write("Audio: starting api=" + api + " audioType=" + audioType + " codec=" + codec + " rate="
                                + sampleRate + " channels=" + channelCount + " mapping=" + mapping + " mediaChannel="
                                + mediaChannel + " navigationChannel=" + navigationChannel + " focus=" + useFocus);
                    } catch (Throwable e) {
                    }
                    try {
                        // Ordinal 0 creates an AAC decoder and 1 an Opus decoder. Ordinal 2
                        // creates no decoder but still prepares output, and any other ordinal
                        // throws NoMatchingBranchException.
                        int ordinal = renderer.format.codec.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw new NoMatchingBranchException();
                                }
                            } else {
                                renderer.createDecoder("audio/opus");
                            }
                        } else {
                            renderer.createDecoder("audio/mp4a-latm");
                        }
                        // Stage records the step under way, so a later failure report or stats
                        // call can see where the loop was.
                        renderer.prepareOutput();
                        renderer.stage = "focus";
                        renderer.acquireFocus();
                        while (renderer.running) {
                            renderer.stage = "packet";
                            // The poll waits at most 10 ms, so buffer maintenance and stats still
                            // run when no packets arrive.
                            AudioPacket packet = (AudioPacket) renderer.packets.poll(10L, TimeUnit.MILLISECONDS);
                            if (packet != null) {
                                renderer.queuePacket(packet);
                            }
                            renderer.stage = "decoder-output";
                            MediaCodec decoder = renderer.decoder;
                            // Draining is skipped while no decoder exists, as in the ordinal 2
                            // case.
                            if (decoder != null) {
                                renderer.drainDecoder(decoder);
                            }
                            renderer.stage = "buffer-maintenance";
                            renderer.maintainBuffer();
                            renderer.stage = "stats";
                            renderer.updateStats(false);
                        }
                    } catch (InterruptedException e) {
                    } catch (Exception e) {
                        // Errors are reported only while running is still set, so exceptions
                        // caused by stopping are not reported as failures.
                        if (renderer.running) {
                            Log.e("xcertplay-usb", "audio renderer worker failed", e);
                            renderer.reportFailure(e);
                        }
                    } catch (LinkageError e) {
                        if (renderer.running) {
                            renderer.reportFailure(e);
                        }
                        // Linkage errors are reported but also rethrown, unlike ordinary
                        // exceptions.
                        throw e;
                    } finally {
                        // Final stats are written with true and any error is swallowed, so release
                        // always runs.
                        try {
                            renderer.updateStats(true);
                        } catch (Throwable e) {
                        }
                        renderer.release();
                    }
                    return;
                }
                case 9: {
                    WorkerLoop loop = (WorkerLoop) this.target;
                    // The message is posted only when this runs on the loop's own thread. On any
                    // other thread nothing happens.
                    if (Thread.currentThread() == (Thread) loop.thread) {
                        loop.post(-1, new LoopMessage(9));
                    }
                    return;
                }
                case 10:
                    pumpInput();
                    return;
                case 11: {
                    // Kind 11: single consumer that hands queued items to the consumer one at a
                    // time, in order.
                    SerialQueue serialQueue = (SerialQueue) this.target;
                    while (true) {
                        Object item;
                        synchronized (serialQueue.lock) {
                            // It waits while the queue is empty and not finished. After finish it
                            // still drains the remaining items before returning.
                            while (serialQueue.queue.isEmpty() && !serialQueue.finished) {
                                serialQueue.lock.wait();
                            }
                            if (serialQueue.queue.isEmpty()) {
                                return;
                            }
                            // The item is removed under the lock but handled outside it, so
                            // producers can keep adding while the handler runs.
                            item = serialQueue.queue.removeFirst();
                        }
                        // Handler failures are swallowed so one bad item does not stop the queue.
                        try {
                            ItemHandler handler = serialQueue.consumer;
                            handler.handle(item);
                        } catch (Throwable e) {
                        }
                        // Wakes threads waiting on the lock after each item, such as those waiting
                        // for the queue to drain.
                        synchronized (serialQueue.lock) {
                            serialQueue.lock.notifyAll();
                        }
                    }
                }
                case 12:
                    awaitReady();
                    return;
                case 14: {
                    // Kind 14: loops until stopped. Queued events are always handled before a new
                    // interface pair is taken.
                    ServiceAnnouncer announcer = (ServiceAnnouncer) this.target;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    outer:
                    while (!announcer.stopped) {
                        try {
                            while (true) {
                                AnnouncerEvent event = (AnnouncerEvent) announcer.events.poll();
                                if (event == null) {
                                    // Waits at most 500 ms for an interface, so the stopped flag
                                    // is rechecked about twice a second when idle.
                                    ValuePair pair = (ValuePair) announcer.pendingInterfaces.poll(500L, unit);
                                    if (pair == null) {
                                        continue outer;
                                    }
                                    NetworkInterfaceInfo info = (NetworkInterfaceInfo) pair.first;
                                    InetAddress address = (InetAddress) pair.second;
                                    // Each interface first yields an added event, then a
                                    // registration event when createRegistration returns one.
                                    announcer.handle(new InterfaceAddedEvent(info));
                                    ServiceRegistrationEvent registration = announcer.createRegistration(info, address);
                                    if (registration != null) {
                                        announcer.handle(registration);
                                    }
                                    // After one interface, control returns to the outer loop so
                                    // stopped is checked before further work.
                                    continue outer;
                                }
                                announcer.handle(event);
                            }
                        } catch (InterruptedException e) {
                        } catch (Exception e) {
                            // Other exceptions are logged only while not stopped, and the loop
                            // carries on.
                            if (!announcer.stopped) {
                                Log.w("xcertplay-bonjour", "Interface CarPlay service handling failed", e);
                            }
                            continue;
                        }
                        // Only an interrupt reaches this point, and it ends the loop.
                        break;
                    }
                    return;
                }
                case 15: {
                    ImageView imageView = (ImageView) this.target;
                    // The drawable is also dropped so the image is not retained while hidden.
                    imageView.setVisibility(View.GONE);
                    imageView.setImageDrawable(null);
                    return;
                }
                case 16: {
                    ScheduleTask controller = (ScheduleTask) this.target;
                    // The value is consumed before the checks, so a result that is not applied now
                    // is not applied later either.
                    Boolean pendingValue = controller.lastResult;
                    controller.lastResult = null;
                    if (controller.active && controller.sensorRegistered && controller.mode == ScheduleType.AMBIENT
                            && pendingValue != null) {
                        controller.apply(pendingValue);
                    }
                    return;
                }
                case 17:
                    ((PictureSettingsController) this.target).settingsObserver.refresh();
                    return;
                case 18: {
                    CarPlayVideoActivity activity = (CarPlayVideoActivity) this.target;
                    View controls = activity.controls;
                    // A missing controls view throws through throwUninitialized. The throw null
                    // after it is for the compiler only.
                    if (controls == null) {
                        ObjectEquality.throwUninitialized("controls");
                        throw null;
                    }
                    controls.setVisibility(View.GONE);
                    // Cancels any pending hide so it does not run again after the controls are
                    // already hidden.
                    activity.handler.removeCallbacks(activity.hideControlsRunnable);
                    return;
                }
                case 19:
                    ((ClusterMusicView) this.target).updateVisibility();
                    return;
                case 20:
                    ((SpeedometerView) this.target).setSpeedKmh(null);
                    return;
                case 21:
                    ((BaseActivity2) this.target).invalidateOptionsMenu();
                    return;
                case 22: {
                    ActionHolder holder = (ActionHolder) this.target;
                    Runnable pendingAction = holder.pendingAction;
                    if (pendingAction != null) {
                        pendingAction.run();
                        // The action is cleared only after it runs, so if it throws it stays set.
                        holder.pendingAction = null;
                    }
                    return;
                }
                case 23: {
                    AnalyticsCollector analyticsCollector = (AnalyticsCollector) this.target;
                    // Sends the event stamped with the collector's current event time, then
                    // flushes its listener set.
                    analyticsCollector.sendEvent(analyticsCollector.getCurrentEventTime(), 1028, new EventAction(18));
                    analyticsCollector.listeners.flush();
                    return;
                }
                case 24: {
                    StallMonitor oq0Var = (StallMonitor) this.target;
                    // Example: at 300000 ms or more a reset is requested and the count restarts at
                    // 0. At 299999 nothing happens.
                    if (oq0Var.elapsedSinceReset >= 300000L) {
                        ((LayerHolder) oq0Var.holder.value).resetRequested = true;
                        oq0Var.elapsedSinceReset = 0L;
                    }
                    return;
                }
                case 25:
                    ((SessionController) this.target).setActive(false);
                    return;
                case 26: {
                    PlaybackCoordinator coordinator = (PlaybackCoordinator) this.target;
                    // The spatializer changed: tracks are selected again (message 10) only on API 32
                    // and above, with the option on, a spatializer that can spatialize and a player.
                    if (coordinator.options.restoreEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
                        SpatializerController registration = coordinator.registration;
                        if (registration != null && registration.enabled) {
                            PlayerImpl player = coordinator.player;
                            if (player != null) {
                                // Posts message 10 with no payload to the player's playback loop
                                // handler.
                                player.playbackLoop.handler.obtainMessage(10, null).sendToTarget();
                            }
                        }
                    }
                    return;
                }
                case 27:
                    ((DisplaySession) this.target).session.close();
                    return;
                case 28: {
                    ViewRouter viewRouter = (ViewRouter) this.target;
                    // Kind 28: computes which of the listed cluster activities are active from
                    // usage events and posts the snapshot. It does nothing once stopped.
                    if (!viewRouter.stopped) {
                        long jCurrentTimeMillis = System.currentTimeMillis();
                        ClusterActivityState sidePanelStateBuild;
                        try {
                            Context context = viewRouter.context;
                            // Mode 0 is allowed. Without usage-access permission the tracker is
                            // reset and an empty snapshot is posted.
                            if (context.getSystemService(AppOpsManager.class).checkOpNoThrow("android:get_usage_stats",
                                    android.os.Process.myUid(), context.getPackageName()) == 0) {
                                // A wall clock that moved before the query start resets all state,
                                // so the next query starts from the initial point.
                                if (jCurrentTimeMillis < viewRouter.queryStart) {
                                    viewRouter.tracker = new ActiveActivityTracker(0);
                                    viewRouter.seenEvents.clear();
                                    viewRouter.queryStart = ViewRouter.initialQueryStart();
                                }
                                // A null result throws, and the catch below turns that into a
                                // reset.
                                UsageEvents usageEventsQueryEvents = viewRouter.context
                                        .getSystemService(UsageStatsManager.class)
                                        .queryEvents(viewRouter.queryStart, jCurrentTimeMillis);
                                if (usageEventsQueryEvents == null) {
                                    throw new IllegalStateException("Usage events unavailable");
                                }
                                UsageEvents.Event event = new UsageEvents.Event();
                                while (usageEventsQueryEvents.hasNextEvent()) {
                                    usageEventsQueryEvents.getNextEvent(event);
                                    // Events of type 26 or 27 skip the activity filter. Every
                                    // other event must belong to one of the listed package and
                                    // class pairs.
                                    if (event.getEventType() != 26 && event.getEventType() != 27) {
                                        String packageName = event.getPackageName();
                                        String className = event.getClassName();
                                        boolean clusterActivity = packageName != null
                                                && ((((packageName.equals("com.byd.automap")
                                                        || packageName.equals("com.byd.launchermap"))
                                                        && (ObjectEquality.equal(className,
                                                                "com.byd.automap.meter.MeterActivity")
                                                                || ObjectEquality.equal(className,
                                                                "com.byd.automap.meter.MeterSmallScreenActivity")))
                                                        || (packageName.equals("com.byd.cluster")
                                                        && ObjectEquality.equal(className,
                                                                "com.byd.cluster.SimpleClusterDynastyActivity"))
                                                        || (packageName.equals("com.byd.sr")
                                                        && ObjectEquality.equal(className,
                                                                "com.byd.sr.cluster.ClusterActivity"))));
                                        if (!clusterActivity) {
                                            continue;
                                        }
                                    }
                                    // The display id is read through the reflective getter. A
                                    // missing getter, a non-Integer result or a failure all give
                                    // display 0.
                                    Object displayIdResult;
                                    try {
                                        Method method = viewRouter.displayIdGetter;
                                        Object value = method != null ? method.invoke(event, new Object[0]) : null;
                                        displayIdResult = value instanceof Integer ? (Integer) value : null;
                                    } catch (Throwable th3) {
                                        displayIdResult = new Failure(th3);
                                    }
                                    if (displayIdResult instanceof Failure) {
                                        displayIdResult = null;
                                    }
                                    Integer num = (Integer) displayIdResult;
                                    int intValue = num != null ? num : 0;
                                    EventKey za2 = new EventKey(event.getPackageName(), event.getClassName(), intValue,
                                            event.getEventType(), event.getTimeStamp());
                                    // The windows overlap by 2 seconds, so the same event can come
                                    // back; put returns null only the first time a key is seen.
                                    if (viewRouter.seenEvents.put(za2, event.getTimeStamp()) == null) {
                                        ActiveActivityTracker tracker = viewRouter.tracker;
                                        String packageName = event.getPackageName();
                                        String className = event.getClassName();
                                        int eventType = event.getEventType();
                                        long timeStamp = event.getTimeStamp();
                                        LinkedHashMap active = tracker.active;
                                        // The same cluster test is applied again here. Types 26
                                        // and 27 instead clear every active entry.
                                        if (eventType != 26 && eventType != 27) {
                                            boolean clusterActivity = packageName != null
                                                    && ((((packageName.equals("com.byd.automap")
                                                            || packageName.equals("com.byd.launchermap"))
                                                            && (ObjectEquality.equal(className,
                                                                    "com.byd.automap.meter.MeterActivity")
                                                                    || ObjectEquality.equal(className,
                                                                    "com.byd.automap.meter.MeterSmallScreenActivity")))
                                                            || (packageName.equals("com.byd.cluster")
                                                            && ObjectEquality.equal(className,
                                                                    "com.byd.cluster.SimpleClusterDynastyActivity"))
                                                            || (packageName.equals("com.byd.sr")
                                                            && ObjectEquality.equal(className,
                                                                    "com.byd.sr.cluster.ClusterActivity"))));
                                            if (clusterActivity) {
                                                ActivityKey za = new ActivityKey(Objects.requireNonNull(className), intValue);
                                                // Type 1 adds or updates an entry with its
                                                // timestamp, type 23 removes it, and other types
                                                // leave the map alone.
                                                if (eventType != 1) {
                                                    if (eventType == 23) {
                                                        active.remove(za);
                                                    }
                                                } else {
                                                    active.put(za, timeStamp);
                                                }
                                            }
                                        } else {
                                            active.clear();
                                        }
                                    }
                                }
                                // The next query starts 2 seconds before now but never before the
                                // initial start. For example, now 1000000 gives 998000.
                                long j = jCurrentTimeMillis - 2000L;
                                long jA = ViewRouter.initialQueryStart();
                                viewRouter.queryStart = j < jA ? jA : j;
                                // Keys older than the new start can no longer be returned by a
                                // query, so they are dropped to keep the map bounded.
                                Iterator<Map.Entry<EventKey, Long>> it = viewRouter.seenEvents.entrySet().iterator();
                                while (it.hasNext()) {
                                    if (it.next().getValue().longValue() < viewRouter.queryStart) {
                                        it.remove();
                                    }
                                }
                            } else {
                                viewRouter.tracker = new ActiveActivityTracker(0);
                                viewRouter.seenEvents.clear();
                                viewRouter.queryStart = ViewRouter.initialQueryStart();
                            }
                            sidePanelStateBuild = viewRouter.tracker.snapshot();
                        } catch (RuntimeException unused) {
                            // Any runtime failure, including the null-events case, resets all
                            // state and still posts an empty snapshot.
                            viewRouter.tracker = new ActiveActivityTracker(0);
                            viewRouter.seenEvents.clear();
                            viewRouter.queryStart = ViewRouter.initialQueryStart();
                            sidePanelStateBuild = viewRouter.tracker.snapshot();
                        }
                        // The snapshot is handed to the view router's handler with kind 1 and not
                        // applied on this thread.
                        viewRouter.handler.post(new RunnablePostDelayed(viewRouter, 1, sidePanelStateBuild));
                    }
                    return;
                }
                // Any kind without its own case starts a ProjectionTask.
                default: {
                    ProjectionTask task = (ProjectionTask) this.target;
                    task.start();
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Throwing the result lets the compiler see every path end, while sneakyThrow itself
            // throws the original.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as it is, checked
        // or not.
        throw (T) thrown;
    }
}
