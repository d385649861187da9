/*
 * A single Runnable type that carries an integer selector and three untyped payload objects, and
 * whose run method switches on the selector to do one of many unrelated jobs: granting permissions
 * over a local shell session, selecting a USB configuration, streaming microphone frames and
 * decrypting incoming audio packets over UDP, reporting connection stages, and driving a work
 * scheduler's start and completion. Each branch casts first, second and third to the types it
 * expects, so whoever builds an instance must pass objects that match the chosen kind, or run
 * fails with a ClassCastException. Several branches end by handing their result to another object,
 * such as a Handler post, a listener, a callback or a future completer, rather than returning it.
 * The startWork branch itself creates a kind-23 instance and attaches it to the future it
 * launches, so a work item's completion is handled by onWorkExecuted in this same class.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.ActionMode;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import androidx.car.app.IOnDoneCallback;
import androidx.work.impl.WorkDatabase;

import com.evvelin.xcertplay.AdbClusterActivity;
import com.evvelin.xcertplay.CarPlayHostActivity;
import com.evvelin.xcertplay.DiPlayActivity;
import com.evvelin.xcertplay.media.SpeexEchoCanceller;
import com.ralbetia.app.R;

import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchRunnable5 implements Runnable {

    /**
     * Selects the branch in run: 0 to 27 each have a case, and any other value, negative ones
     * included, falls to the default branch that settles a finished work item.
     */
    public final int kind;
    /**
     * Payloads whose runtime types depend on kind; nothing checks them until run casts them, so a
     * mismatch only shows up as a ClassCastException on the thread that runs this.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Takes the payloads in the order first, third, second and stores each into the field of the
     * same name; the boolean argument is not stored.
     */
    public DispatchRunnable5(int kind, Object first, Object third, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Connects a local shell session, grants each missing permission with one shell command apiece
     * and posts an AccessResult to the activity's handler. The AtomicBoolean in
     * queue.readingPeriod serves as a stop flag that is checked before and after every blocking
     * step; once it is set the loop stops granting and the result carries an empty grant map.
     * Exactly one UiTaskRunnable is posted on every path that returns normally.
     */
    private final void checkPermissions() {
        PeriodQueue queue = (PeriodQueue) this.first;
        DiPlayActivity activityRef = (DiPlayActivity) this.second;
        AlertDialog progressDialog = (AlertDialog) this.third;

        // Stays UNREACHABLE unless connect runs, so a stop before connecting or a failure to
        // obtain the session is reported as unreachable.
        PairingStatus status = PairingStatus.UNREACHABLE;
        // Insertion order is kept, so permissions are reported in the order the entries were
        // tried.
        LinkedHashSet unavailable = new LinkedHashSet<>();

        AccessResult accessResult;

        // Stopped before anything started: report UNREACHABLE with an empty grant map and an empty
        // set, without obtaining a session.
        if (((AtomicBoolean) queue.readingPeriod).get()) {
            accessResult = new AccessResult(status, EmptyMaps.EMPTY, EmptySets.EMPTY);
        } else {
            Object obtainResult;
            try {
                // The supplier yields a Closeable session, which IoUtils.closeFinally closes on
                // both the failing path in the inner catch and the normal path after it.
                Closeable closeable = (Closeable) ((ValueSupplier) queue.periods).get();
                try {
                    LocalAdbClient session = (LocalAdbClient) closeable;
                    // The session is published in queue.lastPeriod under the queue.playingPeriod
                    // lock and the flag is read again inside the lock, so a stop that was
                    // signalled before the store still disconnects the session here instead of
                    // leaving it connected.
                    synchronized (queue.playingPeriod) {
                        queue.lastPeriod = session;
                        if (((AtomicBoolean) queue.readingPeriod).get()) {
                            session.adbConnection.disconnect();
                        }
                    }
                    if (!((AtomicBoolean) queue.readingPeriod).get()) {
                        // connect's answer becomes the reported status whether or not granting
                        // follows.
                        status = session.adbConnection.connect(true);
                        // Only a READY connection goes on to grant; any other status is reported
                        // without the loop marking any permission unavailable.
                        if (status == PairingStatus.READY && !((AtomicBoolean) queue.readingPeriod).get()) {
                            EnumValues permissionEntries = AutoGrantPermission.entries;
                            EnumIterator permissionIterator = new EnumIterator(permissionEntries, 0);
                            while (permissionIterator.hasNext()) {
                                AutoGrantPermission permission = (AutoGrantPermission) permissionIterator.next();

                                // Flag checks sit before the command is built, before it runs and
                                // after it returns, so a stop takes effect at the next of these
                                // points and the permission in hand is neither counted as granted
                                // nor marked unavailable.
                                if (((AtomicBoolean) queue.readingPeriod).get()) {
                                    break;
                                }

                                // The timeline function answers whether a permission is already in
                                // place; a true answer skips it, so it is neither run nor listed
                                // as unavailable.
                                if (((Boolean) ((ValueFunction) queue.timeline).apply(permission)).booleanValue()) {
                                    continue;
                                }

                                String packageName = ((Context) queue.playbackExecutor).getPackageName();

                                String grantCommand = AtomicQueueSynchronizer.buildGrantCommand(permission, packageName);

                                if (((AtomicBoolean) queue.readingPeriod).get()) {
                                    break;
                                }

                                String grantOutput;

                                // The line the command prints when the grant exits with status 0;
                                // compared below with the output's last line.
                                String marker = "DIPLAY_PERMISSION_EXIT:0";

                                // the exit code is printed on the last line so it can be read back from the output
                                synchronized (AtomicQueueSynchronizer.LOCK) {
                                    // The grant runs in a subshell so its exit status can still be
                                    // captured in result even if the command calls exit.
                                    // AtomicQueueSynchronizer.LOCK makes all callers sharing it
                                    // run these shell calls one at a time, and 5000 is passed as
                                    // the shell call's first argument.
                                    grantOutput = session.adbConnection.shell(5000, "( " + grantCommand
                                            + " ); result=$?; printf '\\nDIPLAY_PERMISSION_EXIT:%s\\n' \"$result\"");
                                }
                                if (((AtomicBoolean) queue.readingPeriod).get()) {
                                    break;
                                }

                                String exitLine = null;

                                if (grantOutput != null) {
                                    // Walks the lines to keep only the last one; output with no
                                    // lines leaves exitLine null.
                                    LineIterator outputIterator = new LineIterator(grantOutput);

                                    Object next = null;

                                    if (outputIterator.hasNext()) {
                                        next = outputIterator.next();

                                        while (outputIterator.hasNext()) {
                                            next = outputIterator.next();
                                        }
                                    }

                                    exitLine = (String) next;
                                }

                                // Anything but the exact marker counts as failure: a command that
                                // exits with 1 prints DIPLAY_PERMISSION_EXIT:1, which differs, so
                                // that permission goes into the unavailable set.
                                if (!ObjectEquality.equal(exitLine, marker)) {
                                    unavailable.add(permission);
                                }
                            }
                        }
                    }
                } catch (Throwable bodyError) {
                    // The body's failure is passed to the close helper and then rethrown, where
                    // the outer catch turns it into a Failure value.
                    IoUtils.closeFinally(closeable, bodyError);
                    throw bodyError;
                }
                IoUtils.closeFinally(closeable, null);
                // Unit on success and Failure on any throw, including one from supplying or
                // closing the session, let exceptionOrNull tell the two apart below.
                obtainResult = Unit.INSTANCE;
            } catch (Throwable failureCause) {
                obtainResult = new Failure(failureCause);
            }

            Throwable failure = Results.exceptionOrNull(obtainResult);

            // When the attempt failed anywhere, every permission entry is copied into the
            // unavailable set, so after an error all entries are reported unavailable, including
            // ones that were added before it.
            if (failure != null) {
                CollectionsOps.copyInto(AutoGrantPermission.entries, unavailable);
            }

            // Clears the published session under the same lock used to set it, so nothing reached
            // through queue.lastPeriod after this point is the session that was just closed.
            synchronized (queue.playingPeriod) {
                queue.lastPeriod = null;
            }

            Map grantedPermissions;
            // A stop seen here yields an empty grant map, while the status and the unavailable set
            // gathered so far are still reported.
            if (((AtomicBoolean) queue.readingPeriod).get()) {
                grantedPermissions = EmptyMaps.EMPTY;
            } else {
                EnumValues all = AutoGrantPermission.entries;
                // The map is pre-sized from the entry count and never below 16, so it need not
                // grow while it is filled.
                int capacity = MapUtils.mapCapacity(CollectionSizes.sizeOrDefault(all));
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap granted = new LinkedHashMap<>(capacity);
                for (Object next : all) {
                    AutoGrantPermission diPlayPermission = (AutoGrantPermission) next;

                    Object obj;

                    // Each permission is asked again after granting; a throw from the query counts
                    // as not granted, so the map holds an entry for every permission.
                    try {
                        obj = ((Boolean) ((ValueFunction) queue.timeline).apply(diPlayPermission)).booleanValue();
                    } catch (Throwable th4) {
                        obj = new Failure(th4);
                    }
                    if (obj instanceof Failure) {
                        obj = Boolean.FALSE;
                    }
                    granted.put(next, (Boolean) obj);
                }
                grantedPermissions = granted;
            }

            accessResult = new AccessResult(status, grantedPermissions, unavailable);
        }

        // The result is handed over by posting to the activity's handler rather than touching the
        // dialog here; the progress dialog travels with it for the UI task to deal with.
        activityRef.handler.post(new UiTaskRunnable(activityRef, queue, progressDialog, accessResult, 1));
    }

    /**
     * Asks for USB permission, opens the device, sends one control request that reads a single
     * byte, and reports ConnectionSuccess or a ConnectionFailure to the handler. The connection is
     * opened only for this request and is closed again before the result is reported, whether the
     * request succeeded or not.
     */
    private final void selectCarPlayConfiguration() {
        UsbSessionHandler handler = (UsbSessionHandler) this.first;
        CarPlayUsbHandler usbHandler = (CarPlayUsbHandler) this.second;
        UsbDevice device = (UsbDevice) this.third;

        UsbManager usbManager = usbHandler.usbManager;
        ConnectionResult result;

        try {
            // A permission request is made before the check; if permission is still missing right
            // after it returns, the attempt fails with UsbPermissionException(0) instead of trying
            // to open the device.
            usbHandler.requestPermission(device);

            if (!usbManager.hasPermission(device)) {
                throw new UsbPermissionException(0);
            }

            UsbDeviceConnection openConnection = usbManager.openDevice(device);

            if (openConnection == null) {
                throw new UsbPermissionException("UsbManager could not open the iPhone", null);
            }

            try {
                // A control request with the fixed arguments shown, a one-byte buffer and a 1000
                // ms timeout; controlTransfer returns the byte count or a negative value on
                // failure, so only exactly 1 counts as success.
                int transferred = openConnection.controlTransfer(192, 82, 0, 4, new byte[1], 1, 1000);

                if (transferred != 1) {
                    try {
                        // On a short or failed transfer the session listener still receives a
                        // wrapped connection first; any throw from it is dropped so the
                        // transfer-count message below is what gets reported.
                        usbHandler.sessionListener.onSession(CarPlayUsbHandler.wrapConnection(openConnection, device));
                    } catch (Throwable ignored) {
                        // the configuration error below is reported instead
                    }
                    throw new UsbPermissionException("CarPlay configuration request transferred " + transferred
                            + " of 1 bytes", null);
                }
            } catch (Throwable th) {
                // Closes the connection whenever the request step throws, including the exception
                // raised just above, and rethrows so the outer catches can classify it.
                openConnection.close();
                throw th;
            }

            openConnection.close();
            result = ConnectionSuccess.INSTANCE;
        } catch (UsbPermissionException hw2) {
            // Failures map to ConnectionFailure by type: the permission exception as it is,
            // SecurityException and any other RuntimeException wrapped with a fixed message.
            // Throwables outside these types are not caught, and then onResult is not called.
            result = new ConnectionFailure(hw2);
        } catch (SecurityException securityException) {
            result = new ConnectionFailure(new UsbPermissionException("USB permission was denied", securityException));
        } catch (RuntimeException runtimeException) {
            result = new ConnectionFailure(new UsbPermissionException("iPhone USB operation failed", runtimeException));
        }
        // Each caught outcome reaches onResult exactly once, on the thread running this method.
        handler.onResult(result);
    }

    /**
     * Rebuilds the queue's period list from the builder and refreshes it against the player's
     * current timeline. The first built period becomes queue.playingPeriod and the supplied period
     * becomes queue.lastPeriod only when the list is non-empty; an empty list leaves both as they
     * were.
     */
    private final void updateMediaPeriodQueue() {
        PlaybackController controller = (PlaybackController) this.first;
        ImmutableListBuilder2 builder = (ImmutableListBuilder2) this.second;
        ExtraComponent playingPeriod = (ExtraComponent) this.third;

        AnalyticsCollector analyticsCollector = controller.analytics;
        es1 mediaPeriods = builder.build();

        PeriodQueue queue = analyticsCollector.mediaPeriodQueue;

        PlayerHandle handle = analyticsCollector.player;

        queue.periods = AbstractImmutableList.copyOf(mediaPeriods);

        if (!mediaPeriods.isEmpty()) {
            queue.playingPeriod = (ExtraComponent) mediaPeriods.get(0);
            queue.lastPeriod = playingPeriod;
        }

        // readingPeriod is resolved only while unset, so a value already there survives later
        // rebuilds; resolvePeriod reads the just-updated periods and playingPeriod, so it has to
        // come after them.
        if ((ExtraComponent) queue.readingPeriod == null) {
            queue.readingPeriod = PeriodQueue.resolvePeriod(handle, (AbstractImmutableList) queue.periods,
                    (ExtraComponent) queue.playingPeriod, (Period2) queue.playbackExecutor);
        }

        // Called last so the refresh sees the new list and the periods set above.
        queue.updatePeriods(((PlayerImpl) handle).getCurrentTimeline());
    }

    /**
     * Reads 16-bit microphone audio in a loop, cuts it into fixed-size frames, optionally runs
     * native echo cancellation on each, and sends every frame through the socket, until
     * uplink.running is cleared or reading fails for good. On normal and failing exits alike the
     * running flag is cleared and the uplink's resources are released.
     */
    private final void captureMicrophone() {
        MicrophoneUplink uplink = (MicrophoneUplink) this.first;
        AudioRecord record = (AudioRecord) this.second;
        DatagramSocket socket = (DatagramSocket) this.third;

        MicrophoneConfig config = uplink.config;
        // Frame size in bytes is samples per channel times channels times 2 bytes per sample. Opus
        // always uses 960 samples; otherwise sampleRate * frameMillis / 1000, at least 1. Example:
        // 48000 Hz, 20 ms and one channel give 960 * 1 * 2 = 1920 bytes; Opus in stereo gives 960
        // * 2 * 2 = 3840 bytes.
        int frameBytes = (config.codec == AudioCodec.OPUS ? 960
                : Math.max(1, config.sampleRate * config.frameMillis / 1000)) * config.channelCount * 2;
        byte[] frame = new byte[frameBytes];
        // Each read asks for at least 2048 bytes and at least one frame; with a 1920-byte frame a
        // read asks for 2048 bytes, so one read can finish a frame and start the next.
        int readSize = Math.max(frameBytes, 2048);
        byte[] readBuffer = new byte[readSize];
        PacketCounters counters = new PacketCounters(1);
        counters.sequence = 0;
        counters.timestamp = 0;
        counters.elapsed = 0L;
        CaptureStatsProvider statsProvider = new CaptureStatsProvider(uplink, record);
        SpeexEchoCanceller canceller = uplink.echoCanceller;
        CaptureClock clock;
        // The capture clock and the reference buffer exist only when native echo cancellation is
        // present, and the reference holds exactly one canceller frame of samples.
        if (canceller != null) {
            clock = new CaptureClock(uplink.config.sampleRate);
        } else {
            clock = null;
        }
        short[] reference;
        if (canceller != null) {
            reference = new short[canceller.frameSize];
        } else {
            reference = null;
        }
        // filled counts frame bytes gathered so far and carries over between reads; restarts
        // counts recorder restarts for the whole run and is never reset.
        int filled = 0;
        int restarts = 0;
        try {
            while (true) {
                if (!uplink.running.get()) {
                    uplink.stats.report(true, statsProvider);
                    break;
                }
                MicrophoneStats stats = uplink.stats;
                // Stamps when this read began so the stats can time it.
                stats.readStartTime = ((Number) stats.clock.get()).longValue();
                int read = record.read(readBuffer, 0, readSize, 0);
                uplink.stats.onRead(read);
                if (read > 0 && clock != null) {
                    // read / 2 turns the byte count into a count of 16-bit sample values for the
                    // clock.
                    clock.update(record, read / 2);
                }
                // A negative read is an error code. It is logged and recorded only while still
                // running, so a read that fails because capture is being stopped ends quietly.
                if (read < 0) {
                    if (uplink.running.get()) {
                        Log.e("xcertplay-usb", "microphone read failed code=" + read);
                        MicrophoneStats.recordError(uplink.stats, MicrophoneError.READ, null, read, 2);
                    }
                    // Up to three restarts are tried per run, never for code -6: stop the
                    // recorder, wait 50 ms, start again, and continue only if the recording state
                    // then reads 3; otherwise the final report is made and capture ends.
                    if (uplink.running.get() && read != -6 && restarts < 3) {
                        try {
                            record.stop();
                        } catch (Throwable ignored) {
                            // restarting below is attempted regardless
                        }
                        boolean restarted = false;
                        try {
                            Thread.sleep(50L);
                            record.startRecording();
                            restarted = record.getRecordingState() == 3;
                        } catch (IllegalStateException ignored) {
                            // capture stops below
                        }
                        if (restarted) {
                            restarts++;
                            uplink.stats.onRestart(restarts);
                            continue;
                        }
                    }
                    uplink.stats.report(true, statsProvider);
                    break;
                }
                // A zero-byte read sends an interim report and simply reads again.
                if (read == 0) {
                    uplink.stats.report(false, statsProvider);
                    continue;
                }
                int offset = 0;
                // Copies the read into the frame in pieces no larger than the space left. Example:
                // frame 1920, read 2048, filled 0: 1920 bytes complete and send a frame, then the
                // remaining 128 start the next one with filled = 128. A stop in the middle leaves
                // the rest of the read unused.
                while (offset < read && uplink.running.get()) {
                    int count = Math.min(frameBytes - filled, read - offset);
                    int end = offset + count;
                    ArrayOps.copyInto(filled, offset, end, readBuffer, frame);
                    filled += count;
                    offset = end;
                    if (filled == frameBytes) {
                        if (canceller != null && clock != null && reference != null) {
                            EchoReference echoReference = uplink.echoReference;
                            if (echoReference != null) {
                                // Estimates the capture time of this frame. end / 2 is the samples
                                // consumed from this read; samples the clock position counts
                                // beyond that are pending and subtracted, clamped at zero, with
                                // the int widened to long before multiplying. Example: 480 pending
                                // samples at 48000 Hz give 480 * 1000000000 / 48000 = 10000000 ns,
                                // so the reference is read at clockTime - 10 ms + 30 ms.
                                int consumedSamples = end / 2;
                                long clockTime = clock.timestampNanos;
                                int pendingSamples = clock.framePosition - consumedSamples;
                                if (pendingSamples < 0) {
                                    pendingSamples = 0;
                                }
                                long pendingNanos = pendingSamples * 1000000000L;
                                // fetch the playback samples that were playing when this frame was captured
                                echoReference.readFrame(reference, clockTime - pendingNanos / clock.sampleRate + 30000000L);
                            }
                            boolean processed;
                            try {
                                // Any failure of native processing, whether a false return, a
                                // RuntimeException or a LinkageError such as a missing native
                                // library, turns it off for the rest of the run: platform echo
                                // cancellation is restored and canceller becomes null, so later
                                // frames skip this block and go out unprocessed.
                                processed = canceller.process(frame, reference);
                            } catch (RuntimeException e4) {
                                Log.w("xcertplay-usb",
                                        "microphone native echo processing failed; restoring platform AEC", e4);
                                processed = false;
                            } catch (LinkageError e4) {
                                Log.w("xcertplay-usb",
                                        "microphone native echo processing unavailable; restoring platform AEC", e4);
                                processed = false;
                            }
                            if (!processed) {
                                uplink.restorePlatformEchoCancellation();
                                canceller = null;
                            }
                        }
                        // The frame array is reused, so it is sent before filled is reset and the
                        // next bytes overwrite it.
                        uplink.stats.onFrame(frame);
                        uplink.sendFrame(socket, counters, frame);
                        filled = 0;
                    }
                }
                // One interim report per read, after all full frames from it were sent.
                uplink.stats.report(false, statsProvider);
            }
        } catch (Exception captureError) {
            // An Exception ends capture: it is logged and recorded only while still running, then
            // the cleanup after the try runs as on a normal exit. Any other Throwable gets a final
            // report and the same cleanup in the next catch and is rethrown.
            if (uplink.running.get()) {
                Log.e("xcertplay-usb", "microphone capture failed", captureError);
                MicrophoneStats.recordError(uplink.stats, MicrophoneError.CAPTURE, captureError, null, 4);
            }
            uplink.stats.report(true, statsProvider);
        } catch (Throwable fatal) {
            uplink.stats.report(true, statsProvider);
            uplink.running.set(false);
            uplink.releaseResources();
            throw fatal;
        }
        // Reached after a stop, a final read failure or a caught Exception; the flag is cleared
        // before release, so anything checking running sees the uplink stopped before its
        // resources go.
        uplink.running.set(false);
        uplink.releaseResources();
    }

    /**
     * Attaches the surface view through the helper, passing the third payload as the Runnable
     * argument.
     */
    private final void attachSurface() {
        ((SurfaceHelper) first).attach((SurfaceView) second, (Runnable) third);
    }

    /**
     * Runs as the listener of a started work item's future, on the executor it was added with in
     * startWork. It reads whether the work asked to be rescheduled, drops the manager's record of
     * this exact worker, and tells each listener the work id, its generation and the reschedule
     * flag.
     */
    private final void onWorkExecuted() {
        WorkStoreManager manager = (WorkStoreManager) this.first;

        ListenableTask workTask = (ListenableTask) this.second;

        StoreEntry workerWrapper = (StoreEntry) this.third;

        boolean z = true;

        try {
            z = (Boolean) workTask.future.get();
        } catch (InterruptedException | ExecutionException e2) {
            // the work is rescheduled when its outcome is unknown
        }

        WorkKey workKey;
        ArrayList listeners;

        synchronized (manager.lock) {
            workKey = KeyFactory2.keyOf(workerWrapper.workSpec);

            String str2 = workKey.workSpecId;

            // Removes the entry only if it is still this wrapper; if the id now maps to a
            // different worker, that one stays registered.
            if (manager.findWorker(str2) == workerWrapper) {
                manager.removeWorker(str2);
            }
            Logger2.get().debug(WorkStoreManager.TAG,
                    WorkStoreManager.class.getSimpleName() + " " + str2 + " executed; reschedule = " + z);

            // Listeners are copied under the lock and called after it is released, so callbacks
            // run without the lock and changes to the list during notification do not affect this
            // pass.
            listeners = new ArrayList<>(manager.listeners);
        }
        int size = listeners.size();
        int index = 0;
        // Each listener gets the work id together with its generation, so runs of the same id can
        // be told apart.
        while (index < size) {
            Object listener = listeners.get(index);
            index++;
            ((ConnectionListener) listener).onDeviceChanged(new GenerationalWorkId(workKey.workSpecId, workKey.generation), z);
        }
    }

    /**
     * Runs the callback only once the host lifecycle has reached CREATED or a later state in the
     * enum's order; a null lifecycle or an earlier state is logged as a warning and skipped. A
     * SerializationFailure from the callback is logged with callName and not rethrown.
     */
    private final void dispatchWhenCreated() {
        HostLifecycle lifecycle = (HostLifecycle) this.first;
        Callback3 callback3 = (Callback3) this.third;
        String callName = (String) this.second;
        try {
            if (lifecycle != null && ((LifecycleTracker) lifecycle).state.compareTo(LifecycleState.CREATED) >= 0) {
                callback3.dispatch();
                return;
            }
            Log.w("CarApp.Dispatch", "Lifecycle is not at least created when dispatching " + callback3);
            return;
        } catch (SerializationFailure ex) {
            Log.e("CarApp.Dispatch", "Serialization failure in ".concat(callName), ex);
            return;
        }
    }

    /**
     * Runs the callback and reports to the host: its value goes out through dispatchCallToHost
     * wrapped in DispatchTask2 kind 3, labelled with the name plus " onSuccess"; a
     * RuntimeException is sent as a failure response and also passed to ErrorReporter; a
     * SerializationFailure is only sent as a failure response.
     */
    private final void dispatchHostCall() {
        IOnDoneCallback onDoneCallback = (IOnDoneCallback) this.first;
        String str = (String) this.second;
        Callback3 callback3 = (Callback3) this.third;
        try {
            Object obj = callback3.dispatch();
            androidx.car.app.utils.RemoteUtils.dispatchCallToHost(str.concat(" onSuccess"), new DispatchTask2(onDoneCallback, obj, str, 3));
            return;
        } catch (RuntimeException e2) {
            androidx.car.app.utils.RemoteUtils.sendFailureResponseToHost(onDoneCallback, str, e2);
            ErrorReporter.report(e2);
            return;
        } catch (SerializationFailure serialException) {
            androidx.car.app.utils.RemoteUtils.sendFailureResponseToHost(onDoneCallback, str, serialException);
            return;
        }
    }

    /**
     * Starts a work item for a request unless it cannot or need not run. The WorkSpec is looked up
     * first; then, under the manager's lock, a request for an id that already has a worker either
     * joins its request set or is turned away, and otherwise a new worker is launched, a kind-23
     * listener is attached to its future, and the worker and a one-element request set are
     * recorded for the id.
     */
    private final void startWork() {
        WebVttParserHolder playbackHost = (WebVttParserHolder) this.first;
        TaskRequest taskRequest = (TaskRequest) this.second;

        WorkStoreManager storeManagerRef = (WorkStoreManager) playbackHost.first;

        WorkKey workKey = taskRequest.key;

        String str = workKey.workSpecId;

        ArrayList arrayList = new ArrayList<>();

        // The lookup runs through the database; arrayList is handed to it and later to WorkerSetup
        // for the new worker.
        WorkSpec2 workSpec2 = (WorkSpec2) storeManagerRef.database.n(new WorkSpecLookup(storeManagerRef, arrayList, str));

        // With no WorkSpec, an ExecutedNotifier for the key is posted to the main executor instead
        // of starting anything.
        if (workSpec2 == null) {
            Logger2.get().warning(WorkStoreManager.TAG, "Didn't find WorkSpec for id " + workKey);

            ((MainExecutor) storeManagerRef.taskExecutor.mainExecutor).execute(new ExecutedNotifier(storeManagerRef, 0, workKey));

            return;
        }

        synchronized (storeManagerRef.lock) {
            boolean containsWorkSpecId;
            synchronized (storeManagerRef.lock) {
                containsWorkSpecId = storeManagerRef.findWorker(str) != null;
            }

            // An id with a live worker never gets a second one. The first element of its request
            // set is read, which relies on every id with a worker having a non-empty set; this
            // method always stores one holding the request.
            if (containsWorkSpecId) {
                Set set2 = (Set) storeManagerRef.workRequests.get(str);

                // A request of the same generation joins the existing set; a different generation
                // gets an ExecutedNotifier instead.
                if (((TaskRequest) set2.iterator().next()).key.generation == workKey.generation) {
                    set2.add(taskRequest);

                    Logger2.get().debug(WorkStoreManager.TAG, "Work " + workKey + " is already enqueued for processing");
                } else {
                    ((MainExecutor) storeManagerRef.taskExecutor.mainExecutor).execute(new ExecutedNotifier(storeManagerRef, 0, workKey));
                }
                return;
            }

            // A request whose generation differs from the stored WorkSpec's is not run and gets an
            // ExecutedNotifier.
            if (workSpec2.generation != workKey.generation) {
                ((MainExecutor) storeManagerRef.taskExecutor.mainExecutor).execute(new ExecutedNotifier(storeManagerRef, 0, workKey));

                return;
            }

            WorkerSetup workerSetup = new WorkerSetup(storeManagerRef.context, storeManagerRef.configuration,
                    storeManagerRef.taskExecutor, storeManagerRef, storeManagerRef.database, workSpec2, arrayList);

            StoreEntry startWorkTask = new StoreEntry(workerSetup);

            Dispatcher2 uiDispatcher = (Dispatcher2) startWorkTask.taskExecutor.dispatcher;

            LinkedJob job = StdlibHelpers.newJob();

            // The worker is launched as a future on its dispatcher combined with a fresh job.
            ListenableTask w = FutureBuilders.launchFuture(uiDispatcher.plus(job),
                    new WorkerLaunch(startWorkTask, null, 1));

            // The kind-23 listener runs onWorkExecuted on the main executor once this future
            // completes.
            DispatchRunnable5 st3 = new DispatchRunnable5(storeManagerRef, w, startWorkTask, 23);

            MainExecutor executor = (MainExecutor) storeManagerRef.taskExecutor.mainExecutor;
            w.future.addListener(st3, executor);

            // The worker and its request set are recorded while the lock is still held, so a later
            // request for the same id taking this lock finds the worker and joins or is turned
            // away.
            storeManagerRef.enqueuedWorkers.put(str, startWorkTask);

            HashSet set3 = new HashSet<>();

            set3.add(taskRequest);

            storeManagerRef.workRequests.put(str, set3);
        }

        Logger2.get().debug(WorkStoreManager.TAG, new StringBuilder(WorkStoreManager.class.getSimpleName())
                .append(": processing ").append(workKey).toString());
    }

    /**
     * Does nothing when cancelled. A throw from set itself also lands in setException, so the
     * future can see both.
     */
    private final void supplyResult() {
        AtomicBoolean cancelled = (AtomicBoolean) this.first;
        FutureCompleter resultCallback = (FutureCompleter) this.second;
        ValueSupplier supplier = (ValueSupplier) this.third;

        // The flag is read once before the supplier runs, so a cancel that arrives while the
        // supplier is running still lets its value or exception reach the completer.
        if (cancelled.get()) {
            return;
        }

        try {
            resultCallback.set(supplier.get());
            return;
        } catch (Throwable th) {
            resultCallback.setException(th);
            return;
        }
    }

    @Override
    public final void run() {
        // Each case casts the payloads for its own use and returns, so no case falls through into
        // another.
        switch (this.kind) {
            case 0: {
                AdbClusterActivity activity = (AdbClusterActivity) this.first;
                String output = (String) this.second;
                Integer exitCode = (Integer) this.third;
                // A missing exit code is passed on as -1.
                activity.handleResult(exitCode != null ? exitCode.intValue() : -1, output);
                return;
            }
            case 1: {
                ActionModeStarter starter = (ActionModeStarter) this.first;
                ActionModeSpec spec = (ActionModeSpec) this.second;
                ActionModeSession session = (ActionModeSession) this.third;
                // The mode is stored even when null, replacing any earlier one; a null mode means
                // none started, so the session is closed at once.
                ActionMode mode = starter.view.startActionMode(new ActionModeCallbackAdapter(spec), 1);
                starter.currentMode = mode;
                if (mode == null) {
                    session.close();
                }
                return;
            }
            case 2: {
                // Receives encrypted audio packets on the socket until receiver.closed is set,
                // decrypts each and hands the rebuilt packet to the sink. Every packet, good or
                // bad, is reported to the sink's onPacket, and the monitor is closed in the
                // finally on every exit.
                AudioReceiver receiver = (AudioReceiver) this.first;
                DatagramSocket socket = (DatagramSocket) this.second;
                AudioPacketSink sink = (AudioPacketSink) this.third;
                AtomicInteger authFailures = receiver.authFailures;
                AtomicBoolean closed = receiver.closed;
                int type = receiver.type;
                StreamMonitor monitor = new StreamMonitor(TextHelpers.concatInt("audio type=", type), receiver.timeSource);
                // One 4096-byte buffer is reused for every receive; a longer datagram is cut to
                // 4096 bytes, and each packet is copied out before the next receive overwrites it.
                byte[] buffer = new byte[4096];
                try {
                    while (!closed.get()) {
                        DatagramPacket packet = new DatagramPacket(buffer, 4096);
                        try {
                            monitor.startTime = ((Number) monitor.clock.get()).longValue();
                            socket.receive(packet);
                        } catch (Exception receiveError) {
                            // A receive error ends the loop only if closed is already set;
                            // otherwise the loop goes back to waiting for the next packet.
                            if (closed.get()) {
                                break;
                            }
                            continue;
                        }
                        // bytes 2..3 of the RTP header carry the sequence number
                        monitor.onPacket(packet.getLength(),
                                packet.getLength() >= 12
                                        ? Integer.valueOf((buffer[2] & 0xff) << 8 | buffer[3] & 0xff) : null,
                                packet.getLength() >= 12 ? Integer.valueOf(AudioReceiver.readTimestamp(buffer)) : null);
                        // A copy of exactly the received bytes, so later receives cannot change
                        // it.
                        byte[] wire = Arrays.copyOf(packet.getData(), packet.getLength());
                        int packetNumber = receiver.packetCount.incrementAndGet();
                        // Packets under 36 bytes go to the sink as errors with no RTP packet and
                        // no timestamp; a short packet is logged only when it is the first packet
                        // counted.
                        if (wire.length < 36) {
                            if (packetNumber == 1) {
                                Log.w("xcertplay-usb",
                                        "audio stream type=" + type + " short packet bytes=" + wire.length);
                            }
                            sink.onPacket(wire, null, null,
                                    new IOException("audio packet shorter than RTP header plus tail"));
                            monitor.onPacketDone();
                            continue;
                        }
                        // Bytes 4 to 11 are passed to decrypt as its last argument, bytes 12 up to
                        // the last 8 are the encrypted body, and the last 8 bytes are a tail from
                        // which the 12-byte nonce is filled. Example: a 100-byte packet gives a
                        // body of bytes 12 to 91 (80 bytes) and a tail of bytes 92 to 99.
                        byte[] header = ArrayOps.copyOfRange(wire, 4, 12);
                        int tailStart = wire.length - 8;
                        byte[] body = ArrayOps.copyOfRange(wire, 12, tailStart);
                        byte[] tail = ArrayOps.copyOfRange(wire, tailStart, wire.length);
                        byte[] nonce = new byte[12];
                        ArrayOps.copyIntoAt(4, 0, 12, tail, nonce);
                        int timestamp = AudioReceiver.readTimestamp(wire);
                        byte[] payload;
                        try {
                            payload = CipherRegistry.INSTANCE.decrypt(receiver.key, nonce, body, header);
                        } catch (Exception decryptError) {
                            // Every decrypt failure is counted and reported to the sink with the
                            // timestamp and the error, but only the first is logged, with the
                            // whole packet formatted in the message.
                            if (authFailures.incrementAndGet() == 1) {
                                Log.w("xcertplay-usb",
                                        "audio stream type=" + type + " first decrypt failure wire="
                                                + ArrayOps.joinToString(wire, "", new ByteFormatter(15)), decryptError);
                            }
                            sink.onPacket(wire, null, timestamp, decryptError);
                            monitor.onPacketDone();
                            continue;
                        }
                        // The rebuilt packet keeps the first 12 bytes as received and puts the
                        // decrypted payload after them, so the body and tail are not carried over.
                        byte[] rtpPacket = ArrayOps.plus(Arrays.copyOf(wire, 12), payload);
                        int decrypted = receiver.decryptedCount.incrementAndGet();
                        // Logs the first three decrypted packets in detail, then a one-line
                        // summary on every 100th.
                        if (decrypted <= 3) {
                            Log.i("xcertplay-usb",
                                    "audio stream type=" + type + " packet=" + decrypted
                                            + " sample=" + timestamp + " wireBytes=" + wire.length + " payloadBytes="
                                            + payload.length + " payloadHead=" + ArrayOps.joinToString(Arrays.copyOf(payload,
                                            Math.min(payload.length, 16)), "", new ByteFormatter(15)));
                        } else if (decrypted % 100 == 0) {
                            Log.i("xcertplay-usb",
                                    "audio stream type=" + type + " decrypted=" + decrypted
                                            + " authFailures=" + authFailures.get());
                        }
                        sink.onPacket(wire, rtpPacket, timestamp, null);
                        // onFirstTimestamp fires once, for the first packet that decrypts, before
                        // its audio is delivered.
                        if (!receiver.started) {
                            receiver.started = true;
                            sink.onFirstTimestamp(timestamp);
                        }
                        sink.onAudio(rtpPacket, timestamp);
                        monitor.onPacketDone();
                    }
                } finally {
                    monitor.close(true);
                }
                return;
            }
            case 3: {
                // Releases the track, then in the finally posts the listener task if the handler's
                // thread is still alive and decrements the pending-release count under
                // AudioTrackReleaser.LOCK; the release that brings the count to zero shuts the
                // shared executor down and clears the field.
                AudioTrack track = (AudioTrack) this.first;
                Handler handler = (Handler) this.second;
                AudioSinkListener listener = (AudioSinkListener) this.third;
                try {
                    track.flush();
                    track.release();
                } finally {
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new ListenerTask(listener, 9));
                    }
                    synchronized (AudioTrackReleaser.LOCK) {
                        if (--AudioTrackReleaser.pendingReleases == 0) {
                            ExecutorService executor = AudioTrackReleaser.executor;
                            executor.shutdown();
                            AudioTrackReleaser.executor = null;
                        }
                    }
                }
                return;
            }
            case 4: {
                // Reads vehicle speed with a shell command and passes it to the callback as a
                // rounded km/h value, or null when speed is unsupported, unreadable, out of range
                // or took too long to read.
                ValueFunction callback = (ValueFunction) this.first;
                Context context = (Context) this.second;
                AdbShell shell = (AdbShell) this.third;
                VehicleDisplayHelper profiles = VehicleDisplayHelper.instance;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Object speed;
                readSpeed: {
                    try {
                        // When VehicleDetector.isByd13 holds, a probe profile must exist and mark
                        // speed as supported; otherwise the result is null without running any
                        // command.
                        if (VehicleDetector.isByd13(context)) {
                            BydVehicleCapabilities profile = profiles.loadVehicleProbe(context);
                            if (profile == null || !profile.getProbe(VehicleField.SPEED).supported) {
                                speed = null;
                                break readSpeed;
                            }
                        }
                        // Default command, replaced by the speed probe's own command when the same
                        // check passes and the profile has a device for it.
                        String command = "service call autoservice 7 i32 1013 i32 -1807745016";
                        if (VehicleDetector.isByd13(context)) {
                            BydVehicleCapabilities profile = profiles.loadVehicleProbe(context);
                            if (profile != null) {
                                ProbeDevice speedDevice = profile.getProbe(VehicleField.SPEED).device;
                                if (speedDevice != null) {
                                    command = speedDevice.command();
                                }
                            }
                        }
                        Number raw = ShellProbe.parseReply(shell.run(context, command), false);
                        if (raw != null) {
                            // the reply carries the speed in km/h as float bits; it is kept in m/s
                            double kph = Float.intBitsToFloat(raw.intValue());
                            // The float must lie between 0 and 300 km/h; NaN fails both tests.
                            // Example: the bits of 72.0 give 72 km/h, kept as 20.0 m/s.
                            if (0.0 <= kph && kph <= 300.0) {
                                speed = kph / 3.6;
                            } else {
                                speed = null;
                            }
                        } else {
                            speed = null;
                        }
                    } catch (Throwable readError) {
                        // Any throw while probing is wrapped and later treated as no reading.
                        speed = new Failure(readError);
                    }
                }
                Number number = (Double) (speed instanceof Failure ? null : speed);
                Object rounded = null;
                // A reading is used only if the whole probe took at most 2000 ms of elapsed
                // realtime; a slower one gives null even when a value was read.
                if (SystemClock.elapsedRealtime() - elapsedRealtime <= 2000L && number != null) {
                    double doubleValue = number.doubleValue();
                    // The value is checked again for being finite, non-negative and at most 300
                    // km/h, then turned back into km/h and rounded. Example: 20.0 m/s gives 72.0,
                    // which rounds to 72.
                    if (!(Math.abs(doubleValue) <= Double.MAX_VALUE) || !(doubleValue >= 0.0)
                            || !(doubleValue * 3.6 <= 300.0)) {
                        number = null;
                    }
                    if (number != null) {
                        rounded = Rounding.roundToInt(number.doubleValue() * 3.6);
                    }
                }
                // The callback is called exactly once, on this thread, with the rounded value or
                // null.
                callback.apply(rounded);
                return;
            }
            case 5: {
                WorkDatabase database = (WorkDatabase) this.first;
                String name = (String) this.second;
                WorkManagerHandle workManager = (WorkManagerHandle) this.third;
                // Looks up the work ids for the name with a read query and cancels each one in
                // turn.
                WorkSpecStore store = database.w();
                for (String id : (List<String>) DbOps.runQuery(store.database, true, false, new WorkDatabaseTask(name, 21))) {
                    DbOps.cancelWork(workManager, id);
                }
                return;
            }
            case 6: {
                BluetoothSocket socket = (BluetoothSocket) this.first;
                AtomicReference errorRef = (AtomicReference) this.second;
                CountDownLatch latch = (CountDownLatch) this.third;
                // Connects the Bluetooth socket, blocking; any failure is stored in errorRef, and
                // the latch is counted down on every path so a thread waiting on it always wakes
                // and can check errorRef.
                try {
                    socket.connect();
                } catch (Throwable t) {
                    errorRef.set(t);
                } finally {
                    latch.countDown();
                }
                return;
            }
            case 7: {
                Connection2 connection2 = (Connection2) this.first;
                MediaSink mediaSink = (MediaSink) this.second;
                DecoderLogger stageLogger = (DecoderLogger) this.third;
                // Reports the current stage only if this sink is still the connection's current
                // one, so a sink that has been replaced gets nothing.
                if (connection2.currentSink == mediaSink) {
                    HotspotBase state = connection2.stage;
                    if (state != null) {
                        stageLogger.onStage(state);
                    }
                }
                return;
            }
            case 8: {
                Connection2 connection2 = (Connection2) this.first;
                Integer session = (Integer) this.third;
                HotspotBase newState = (HotspotBase) this.second;

                // Stage changes are ignored once the connection is closed and, when a session
                // number is given, if it no longer matches the current generation; a null session
                // skips the generation check.
                if (!connection2.closed) {
                    if (session != null) {
                        int current = connection2.generation.get();
                        if (session.intValue() != current) {
                            return;
                        }
                    }

                    // Only a stage different from the stored one is stored, logged and announced;
                    // repeating the same stage does nothing.
                    if (!ObjectEquality.equal(newState, connection2.stage)) {
                        connection2.stage = newState;
                        connection2.log("stage=".concat(newState.getClass().getSimpleName()));
                        MediaSink mediaSink = connection2.currentSink;
                        if (mediaSink != null) {
                            // Each known stage writes one STEP line to the sink; a
                            // ConnectionStatus2 writes an ERROR line with its message instead.
                            if (newState.equals(MfiStart.INSTANCE)) {
                                mediaSink.appendLine("STEP mfi/start: preparing the configured MFi authentication provider");

                            } else if (newState.equals(MfiWait.INSTANCE)) {
                                mediaSink.appendLine("STEP mfi/wait: MFi coprocessor not present; polling");

                            } else if (newState.equals(MfiPermission.INSTANCE)) {
                                mediaSink.appendLine("STEP mfi/permission: requesting CH341 USB access");

                            } else if (newState.equals(MfiReady.INSTANCE)) {
                                mediaSink.appendLine("STEP mfi/ready: MFi authentication provider is ready");

                            } else if (newState.equals(WifiAccessPoint.INSTANCE)) {
                                mediaSink.appendLine("STEP wifi/ap: starting the wireless CarPlay access point");

                            } else if (newState instanceof HotspotReady) {
                                HotspotReady ready = (HotspotReady) newState;
                                mediaSink.appendLine("STEP wifi/ap-ready: backend=" + ready.backend + " ssid=" + ready.ssid
                                        + " band=" + ready.band + " channel=" + ready.channel + " bssid=" + ready.bssid
                                        + " address=" + ready.address);

                            } else if (newState.equals(BtSelect.INSTANCE)) {
                                mediaSink.appendLine("STEP bt/select: waiting for a paired or connected iPhone");

                            } else if (newState.equals(BtRfcomm.INSTANCE)) {
                                mediaSink.appendLine("STEP bt/rfcomm: connecting to the iPhone iAP2 RFCOMM service");

                            } else if (newState.equals(Iap2Wireless.INSTANCE)) {
                                mediaSink.appendLine("STEP iap2/wireless: Bluetooth control loop running");

                            } else if (newState.equals(HandoffReady.INSTANCE)) {
                                mediaSink.appendLine("STEP handoff/complete: tunnel iAP2 ready; Bluetooth bootstrap released");

                            } else if (newState.equals(HandoffFallback.INSTANCE)) {
                                mediaSink.appendLine("STEP handoff/fallback: rendered video preserved; tunnel iAP2 unavailable; Bluetooth bootstrap preserved");

                            } else if (newState.equals(UsbDiscover.INSTANCE)) {
                                mediaSink.appendLine("STEP usb/discover: searching for an iPhone USB device");

                            } else if (newState.equals(UsbWait.INSTANCE)) {
                                mediaSink.appendLine("STEP usb/wait: iPhone USB device not present; polling");

                            } else if (newState.equals(UsbPermission.INSTANCE)) {
                                mediaSink.appendLine("STEP usb/permission: requesting USB access to the iPhone");

                            } else if (newState.equals(UsbReenumerate.INSTANCE)) {
                                mediaSink.appendLine("STEP usb/reenum: waiting for the CarPlay USB configuration");

                            } else if (newState.equals(UsbConfig.INSTANCE)) {
                                mediaSink.appendLine("STEP usb/config: selecting the iPhone CarPlay configuration");

                            } else if (newState.equals(UsbData.INSTANCE)) {
                                mediaSink.appendLine("STEP usb/data: opening iAP2 and NCM USB data paths");

                            } else if (newState.equals(LockdownPair.INSTANCE)) {
                                mediaSink.appendLine("STEP lockdown/pair: loading or creating the pairing record");

                            } else if (newState.equals(LockdownCarkit.INSTANCE)) {
                                mediaSink.appendLine("STEP lockdown/carkit: opening com.apple.carkit.service");

                            } else if (newState.equals(NetworkAttach.INSTANCE)) {
                                mediaSink.appendLine("STEP network/attach: attaching the AirPlay network transport");

                            } else if (newState.equals(Iap2Wired.INSTANCE)) {
                                mediaSink.appendLine("STEP iap2/wired: wired iAP2 control loop running");

                            } else if (newState.equals(ControlEnd.INSTANCE)) {
                                mediaSink.appendLine("STEP control/end: the control window ended");

                            } else if (newState instanceof ConnectionStatus2) {
                                mediaSink.appendLine("ERROR " + ((ConnectionStatus2) newState).message);

                            } else {
                                // An unknown stage type goes to noBranchMatched and returns before
                                // the stage listener is told.
                                ErrorReporter.noBranchMatched();
                                return;
                            }
                        }
                        // The stage listener hears about every accepted change, with or without a
                        // sink.
                        DecoderLogger stageLogger = connection2.stageListener;
                        if (stageLogger != null) {
                            stageLogger.onStage(newState);
                        }
                    }
                }
                return;
            }
            case 9: {
                CarPlayHostActivity carPlayHostActivity = (CarPlayHostActivity) this.first;
                ValueHolder holder = (ValueHolder) this.second;
                Surface surface = (Surface) this.third;
                // Applies the surface only if the presentation in the holder is still the
                // activity's active dialog, so a call for a replaced presentation is dropped; an
                // unset holder goes to throwUninitialized.
                ClusterPresentation active = carPlayHostActivity.activeDialog;
                Object value = holder.value;
                if (value == null) {
                    ObjectEquality.throwUninitialized("presentation");
                    throw null;
                }
                if (active == (ClusterPresentation) value) {
                    carPlayHostActivity.setClusterSurface(surface);
                }
                return;
            }
            case 10: {
                CarPlayHostActivity carPlayHostActivity = (CarPlayHostActivity) this.first;
                String status = (String) this.second;
                String detail = (String) this.third;
                // Shows the status and detail on screen, then logs the status.
                carPlayHostActivity.updateStatusText(status, detail);
                carPlayHostActivity.logDiagnostic(status);
                return;
            }
            case 11: {
                // Opens a session on the device and reports it as SessionConnected; a
                // TransferIOException becomes FailedResult4, and any other exception escapes run.
                ConnectionEventHandler handler = (ConnectionEventHandler) this.first;
                ConnectionSupport args = (ConnectionSupport) this.second;
                UsbDevice device = (UsbDevice) this.third;
                try {
                    handler.invoke(new SessionConnected(args.createSession(device)));
                } catch (TransferIOException transferException) {
                    handler.invoke(new FailedResult4(transferException));
                }
                return;
            }
            case 12: {
                PairingStatus notApproved = PairingStatus.NOT_APPROVED;
                DiPlayActivity activity = (DiPlayActivity) this.first;
                LinearLayout panel = (LinearLayout) this.second;
                PairingStatus status = (PairingStatus) this.third;
                // Acts only if this panel is still the activity's permission panel and the
                // activity is neither finishing nor destroyed, so a late post for an old panel
                // changes nothing.
                if (activity.permissionPanel == panel && !activity.isFinishing() && !activity.isDestroyed()) {
                    PairingStatus ready = PairingStatus.READY;
                    // Only READY and NOT_APPROVED rebuild the panel; any other status leaves it as
                    // it was. The panel is emptied, permissionRows keeps only the
                    // R.string.open_after_the_car_starts key, and any pending permission action is
                    // cleared before the card is added.
                    if (status == ready || status == notApproved) {
                        panel.setVisibility(View.VISIBLE);
                        panel.removeAllViews();
                        activity.permissionRows.keySet().retainAll((Collection) SetUtils.setOf(new Object[]{R.string.open_after_the_car_starts}));
                        activity.pendingPermissionAction = null;
                        panel.setVisibility(status != ready && status != notApproved ? View.GONE : View.VISIBLE);
                        // The permission card is added only in manual start mode.
                        if (panel.getVisibility() != View.GONE) {
                            if (StartupSettings.startMode(activity) != StartMode.MANUAL) {
                                panel.setVisibility(View.GONE);
                            } else {
                                String title = activity.getString(R.string.byd_adb_features);
                                activity.addFeatureCard(panel, title, R.drawable.ic_dp_permissions,
                                        new ActionCallback(activity, 16, status));
                            }
                        }
                    }
                }
                return;
            }
            case 13:
                checkPermissions();
                return;
            case 14: {
                DiPlayActivity activity = (DiPlayActivity) this.first;
                Dialog dialog = (AlertDialog) this.second;
                RepairResult repairResult = (RepairResult) this.third;
                // The dialog is dismissed and the result shown only while the activity is alive; a
                // null repair result shows the generic check-failed message instead of the joined
                // lines.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    dialog.dismiss();
                    String message;
                    if (repairResult == null || (message = activity.getString(R.string.boot_start_repair_result,
                            CollectionUtils.joinToString(repairResult.lines, "\n", null, null, null, 62))) == null) {
                        message = activity.getString(R.string.adb_check_failed);
                    }
                    DialogBuilders.create(activity).setTitle(activity.getString(R.string.boot_start_repair)).setMessage(message)
                            .setPositiveButton(android.R.string.ok, null).show();
                }
                return;
            }
            case 15: {
                EmojiLoaderState state = (EmojiLoaderState) this.first;
                Bits callback = (Bits) this.second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;
                // Looks up the font configuration, hands this executor to the loader under its
                // lock, and starts loading with a wrapper around the callback and executor. On any
                // throw, a missing configuration included, the callback's onFailed is called and
                // the executor is shut down.
                try {
                    FontConfig config = FontRequests.create(state.context);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader loader = (FontMetadataLoader) config.loader;
                    synchronized (loader.lock) {
                        loader.executor = executor;
                    }
                    config.loader.load(new ExecutorShutdownWrapper(callback, executor));
                } catch (Throwable loadError) {
                    callback.onFailed(loadError);
                    executor.shutdown();
                }
                return;
            }
            case 16: {
                Context context = (Context) this.first;
                PlayerImpl player = (PlayerImpl) this.second;
                Handler2 playerId = (Handler2) this.third;
                // The metrics service may be missing, in which case only a warning is logged and
                // no collector is added.
                MediaMetricsManager metricsManager = (MediaMetricsManager) context.getSystemService("media_metrics");
                MetricsCollector collector = null;
                if (metricsManager != null) {
                    collector = new MetricsCollector(context, metricsManager.createPlaybackSession());
                }
                if (collector == null) {
                    LogWrapper.warn("ExoPlayerImpl", "MediaMetricsService unavailable.");
                } else {
                    AnalyticsCollector analytics = player.analytics;
                    // The collector is registered as an analytics listener before its session id
                    // is stored in the slot.
                    analytics.listeners.listenerSet.add(new ListenerEntry(null, collector));
                    LogSessionId sessionId = collector.playbackSession.getSessionId();
                    synchronized (playerId) {
                        SessionSlot slot = playerId.sessionSlot;
                        LogSessionId previous = (LogSessionId) slot.sessionId;
                        // The slot must not hold a session id yet, so a second assignment for the
                        // same slot fails checkState.
                        Checks.checkState(SessionIds.isUnset(previous));
                        slot.sessionId = sessionId;
                    }
                }
                return;
            }
            case 17:
                selectCarPlayConfiguration();
                return;
            case 18: {
                CarPlayUsbHandler usbHandler = (CarPlayUsbHandler) this.first;
                UsbDevice device = (UsbDevice) this.second;
                Function1 callback = (Function1) this.third;
                Result4 result;
                try {
                    // Opens the multiplexed session; failures map to FailedResult3 in the same way
                    // as configuration selection, each with its own fixed message.
                    result = new ConnectedState(usbHandler.openMux(device));
                } catch (UsbPermissionException usbError) {
                    result = new FailedResult3(usbError);
                } catch (SecurityException securityException) {
                    result = new FailedResult3(new UsbPermissionException("USB permission was denied", securityException));
                } catch (RuntimeException runtimeException) {
                    result = new FailedResult3(new UsbPermissionException("iPhone USBMUX operation failed", runtimeException));
                }
                // If delivering a successful result throws, the session is closed so it is not
                // left open, any close error is attached to the delivery error as suppressed, and
                // the delivery error is rethrown.
                try {
                    callback.invoke(result);
                    return;
                } catch (Throwable deliveryError) {
                    if (result instanceof ConnectedState) {
                        try {
                            ((ConnectedState) result).session.close();
                        } catch (Throwable closeError) {
                            StdlibHelpers.addSuppressed(deliveryError, closeError);
                        }
                    }
                    throw deliveryError;
                }
            }
            case 19: {
                // Same flow as supplyResult for an action without a value: once the action
                // completes, the completer gets null.
                AtomicBoolean cancelled = (AtomicBoolean) this.first;
                FutureCompleter resultCallback = (FutureCompleter) this.second;
                BlockingAction action = (BlockingAction) this.third;
                // Does nothing when cancelled. An exception from set also reaches setException.
                if (!cancelled.get()) {
                    try {
                        action.execute();
                        resultCallback.set(null);
                    } catch (Throwable th) {
                        resultCallback.setException(th);
                    }
                }
                return;
            }
            case 20:
                updateMediaPeriodQueue();
                return;
            case 21:
                captureMicrophone();
                return;
            case 22:
                attachSurface();
                return;
            case 23:
                onWorkExecuted();
                return;
            case 24:
                dispatchWhenCreated();
                return;
            case 25:
                dispatchHostCall();
                return;
            case 26:
                startWork();
                return;
            case 27:
                supplyResult();
                return;
            default: {
                // Settles a work item's outcome and writes into rescheduledRef whether it will run
                // again; every kind outside 0 to 27 reaches here.
                WorkerOutcome outcome = (WorkerOutcome) this.first;
                BooleanRef rescheduledRef = (BooleanRef) this.second;
                StoreEntry wrapper = (StoreEntry) this.third;
                boolean rescheduled = false;
                if (outcome instanceof OutcomeFinished) {
                    WorkResult result = ((OutcomeFinished) outcome).result;
                    WorkSpecStore store = wrapper.workSpecStore;
                    String id = wrapper.workSpecId;
                    // The stored state decides the path; a null state leaves rescheduled false,
                    // and the progress query runs whatever the state is.
                    WorkState state = store.getState(id);
                    WorkProgressStore progressStore = wrapper.database.v();
                    DbOps.runQuery(progressStore.database, false, true, new WorkDatabaseTask(id, 11));
                    if (state != null) {
                        // Only a RUNNING item has its result applied: success, retry, or anything
                        // else counted as failure. A state that is neither running nor finished is
                        // rescheduled; a finished one is left alone.
                        if (state == WorkState.RUNNING) {
                            WorkSpec2 spec = wrapper.workSpec;
                            String description = wrapper.workDescription;
                            if (result instanceof WorkSuccess) {
                                Logger2.get().info(WorkerLog.TAG, "Worker result SUCCESS for ".concat(description));
                                // Periodic work is reset for its next period instead of being
                                // marked succeeded.
                                if (spec.isPeriodic()) {
                                    wrapper.resetPeriodic();
                                } else {
                                    store.setState(WorkState.SUCCEEDED, id);
                                    WorkData output = ((WorkSuccess) result).outputData;
                                    DbOps.runQuery(store.database, false, true, new OutputWriter(output, 16, id));
                                    // One timestamp is taken for the whole pass, so every
                                    // dependent unblocked here gets the same enqueue time.
                                    long currentTimeMillis = System.currentTimeMillis();
                                    DependencyStore dependencies = wrapper.dependencyStore;
                                    for (String dependent : (List<String>) dependencies.dependentsOf(id)) {
                                        // A dependent moves from BLOCKED to ENQUEUED only when the
                                        // query run for it returns true, and its id is then added
                                        // to enqueuedIds.
                                        if (store.getState(dependent) == WorkState.BLOCKED
                                                && (Boolean) DbOps.runQuery(dependencies.database, true, false,
                                                new WorkDatabaseTask(dependent, 2))) {
                                            Logger2.get().info(WorkerLog.TAG, "Setting status to enqueued for ".concat(dependent));
                                            store.setState(WorkState.ENQUEUED, dependent);
                                            store.setLastEnqueueTime(currentTimeMillis, dependent);
                                            wrapper.enqueuedIds.add(dependent);
                                        }
                                    }
                                }
                            } else if (!(result instanceof WorkRetry)) {
                                // Any result that is neither WorkSuccess nor WorkRetry is treated
                                // as a failure.
                                Logger2.get().info(WorkerLog.TAG, "Worker result FAILURE for ".concat(description));
                                if (spec.isPeriodic()) {
                                    wrapper.resetPeriodic();
                                } else {
                                    wrapper.setFailed(result);
                                }
                            } else {
                                Logger2.get().info(WorkerLog.TAG, "Worker result RETRY for ".concat(description));
                                // A retry reschedules and reports rescheduled as true.
                                wrapper.reschedule(-256);
                                rescheduled = true;
                            }
                        } else if (!state.isFinished()) {
                            wrapper.reschedule(-512);
                            rescheduled = true;
                        }
                    }
                    rescheduledRef.value = rescheduled;
                } else if (outcome instanceof OutcomeCancelled) {
                    // Cancellation is recorded as a failure and is never rescheduled.
                    wrapper.setFailed(new WorkFailure());
                    rescheduledRef.value = false;
                } else if (outcome instanceof OutcomeStopped) {
                    // A stop passes its reason to interrupt, whose return decides rescheduling.
                    rescheduledRef.value = wrapper.interrupt(((OutcomeStopped) outcome).reason);
                } else if (outcome instanceof OutcomeInterrupted) {
                    // An interruption that allows retry goes through interrupt; otherwise it is
                    // recorded as a failure with rescheduled false.
                    if (((OutcomeInterrupted) outcome).retry) {
                        rescheduled = wrapper.interrupt(-256);
                    } else {
                        wrapper.setFailed(new WorkFailure());
                    }
                    rescheduledRef.value = rescheduled;
                } else {
                    ErrorReporter.noBranchMatched();
                }
                return;
            }
        }
    }

    /**
     * Payload order here is first, second, third, then kind; startWork builds its kind-23 listener
     * with this form.
     */
    public DispatchRunnable5(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
