/*
 * Drives a call display for CarPlay by running BydCarPlayCallTool through app_process in shell
 * commands, and keeps the state of that exchange in static fields. updateCallState is the main
 * entry point. It compares the requested call with what was last shown, allocates a per-run path
 * under /data/local/tmp, sends prepare, then launches and probes a background watch process. After
 * that it sends a phase command, or cancel or end. armWatcher prepares a path ahead of any call
 * and cancelPending withdraws it; a command counts as accepted only when its output carries
 * write=0, and failures set failed and queue a one-second retry.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.evvelin.xcertplay.hud.BydCarPlayCallTool;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class CarPlayCallWatcher {
    public static volatile Context appContext;
    /**
     * The path passed to the tool in every command for the current run. Null means no path is
     * allocated, and resetState sets it back to null.
     */
    public static String watchPath;
    /**
     * The last call given to updateCallState. When a different call arrives, any queued retry is
     * cancelled and a new one is allowed.
     */
    public static CarPlayCallCard pendingCall;
    /**
     * The call whose show command was last accepted. An equal request while failed is false does
     * nothing.
     */
    public static CarPlayCallCard activeCall;
    public static volatile boolean enabled;
    /**
     * Set when a command was not accepted, or while a show command is in flight, so the next
     * update resends instead of returning early.
     */
    public static boolean failed;
    /**
     * True from path allocation until the first show command. It selects "cancel" instead of "end"
     * when the path is withdrawn.
     */
    public static boolean pathCreated;
    /**
     * Records that the watch process answered a probe, so startWatcher can skip relaunching it.
     */
    public static boolean watcherReady;
    /**
     * Blocks a second retry from being queued until updateCallState sees a different pending call.
     */
    public static boolean retryScheduled;
    public static ScheduledFuture retryTask;
    public static final AdbBridge logger;
    public static final ScheduledExecutorService scheduler;
    /**
     * Its value holds the current call, and currentCall reads it under this object's monitor.
     */
    public static final SettingsStore lock;
    /** Set while a CarPlay call is shown; cleared when the outputs are reset. */
    public static volatile boolean callActive;
    /** The known calls by id and the current one, guarded by its own monitor. */
    public static final CallRegistry registry = new CallRegistry();

    static {
        logger = new AdbBridge("DiPlay-BYD-Call");
        scheduler = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(7));
        lock = new SettingsStore(3);
    }

    /**
     * Returns the call the rest of the app wants shown. updateCallState compares requests against
     * it to drop stale ones.
     */
    public static CarPlayCallCard currentCall() {
        CarPlayCallCard card;
        SettingsStore store = lock;
        synchronized (store) {
            card = (CarPlayCallCard) store.value;
        }
        return card;
    }

    /**
     * Does nothing unless the call is null or the device is supported. Even then it proceeds only
     * for the current call, or for a null call on an unsupported device, so stale calls are
     * ignored.
     */
    public static void updateCallState(CarPlayCallCard call, Context context) {
        if (call == null || DeviceChecks.isSupported(context)) {
            if (ObjectEquality.areEqual(call, currentCall()) || (call == null && !DeviceChecks.isSupported(context))) {
                // A new request replaces the old one: the queued retry is cancelled without
                // interrupting it, and retryScheduled is cleared so scheduleRetry may queue again.
                if (!ObjectEquality.areEqual(pendingCall, call)) {
                    Future task = retryTask;
                    if (task != null) {
                        task.cancel(false);
                    }
                    ScheduledFuture<?> scheduledFuture = null;
                    retryTask = scheduledFuture;
                    pendingCall = call;
                    retryScheduled = false;
                }
                if (ObjectEquality.areEqual(call, activeCall) && !failed) {
                    return;
                }
                // Clearing or recovering: a prepared but unshown path is cancelled and a shown
                // path is ended. On success all state is reset and, for a real call, the code
                // falls through to start over. On failure the path is kept, the watcher is
                // relaunched for a shown path, and a retry is queued.
                if (call == null || failed) {
                    String existingPath = watchPath;
                    if (existingPath == null) {
                        return;
                    }
                    String commandFormat = pathCreated ? "cancel" : "end";
                    if (sendCommand(context, commandFormat + " - " + existingPath)) {
                        resetState();
                        if (call == null) {
                            return;
                        }
                    } else {
                        failed = true;
                        if (!pathCreated) {
                            startWatcher(context, existingPath);
                        }
                        scheduleRetry(call, context);
                        return;
                    }
                }
                String path = watchPath;
                if (path == null) {
                    // The package name goes inside a single-quoted shell command, so only letters,
                    // digits, underscore and dot are allowed. The random UUID keeps each path
                    // distinct.
                    String packageName = context.getPackageName();
                    Matcher matcher = Pattern.compile("[A-Za-z0-9_.]+").matcher(packageName);
                    if (!matcher.matches()) {
                        DebugLog.logFailure("Failed requirement.");
                        return;
                    }
                    path = "/data/local/tmp/diplay-carplay-call-" + packageName + "-" + UUID.randomUUID();
                    watchPath = path;
                    pathCreated = true;
                }
                String pid = String.valueOf(android.os.Process.myPid());
                // A fresh path needs prepare first, and if prepare or the watcher fails,
                // cancelCall withdraws it and queues a retry. A reused path whose watcher cannot
                // restart is ended instead.
                if (pathCreated && !sendCommand(context, "prepare - " + path + " " + pid)) {
                    cancelCall(context, path, call);
                    return;
                } else if (!startWatcher(context, path)) {
                    if (pathCreated) {
                        cancelCall(context, path, call);
                        return;
                    }
                    failed = true;
                    if (sendCommand(context, "end - " + path)) {
                        resetState();
                    }
                    scheduleRetry(call, context);
                    return;
                }
                // startWatcher may block for up to eight seconds, so support and the current call
                // are checked again before showing.
                if (DeviceChecks.isSupported(context) && ObjectEquality.areEqual(call, currentCall())) {
                    String encodeToString = Base64.encodeToString(call.name.getBytes(Charsets.UTF_8), Base64.NO_WRAP);
                    // No line break enters the command. An empty name becomes "-" so the field
                    // count stays fixed.
                    String encoded = encodeToString.length() == 0 ? "-" : encodeToString;
                    String lowercase = call.phase.name().toLowerCase(Locale.ROOT);
                    Number startMillis = call.activeSinceMillis;
                    // Converted to whole seconds, so 90500 ms gives 90. A call with no start time
                    // sends 0.
                    long startSeconds = startMillis != null ? startMillis.longValue() / 1000 : 0;
                    // Marked failed before sending, so a rejected command leaves the next update
                    // to resend. pathCreated is cleared because withdrawing now needs "end".
                    pathCreated = false;
                    failed = true;
                    StringBuilder sb = hc0.q(lowercase, " ", encoded, " ", path);
                    AudioFormatUtils.appendFields(sb, " ", startSeconds, " ");
                    sb.append(pid);
                    if (sendCommand(context, sb.toString())) {
                        activeCall = call;
                        failed = false;
                        return;
                    }
                    activeCall = null;
                    scheduleRetry(call, context);
                    return;
                } else if (pathCreated) {
                    cancelCall(context, path, null);
                    return;
                } else {
                    if (sendCommand(context, "end - " + path)) {
                        resetState();
                        return;
                    }
                    failed = true;
                    return;
                }
            }
        }
    }

    /**
     * Prepares a path and starts the watcher ahead of any call. It runs only when enabled and
     * supported, with no current call, no path and no failure. A failed setup is cancelled, or
     * marked failed if the cancel is not accepted.
     */
    public static void armWatcher(Context context) {
        if (!enabled || !DeviceChecks.isSupported(context) || currentCall() != null || watchPath != null || failed) {
            return;
        }
        String packageName = context.getPackageName();
        Matcher matcher = Pattern.compile("[A-Za-z0-9_.]+").matcher(packageName);
        if (!matcher.matches()) {
            DebugLog.logFailure("Failed requirement.");
            return;
        }
        String uuid = "/data/local/tmp/diplay-carplay-call-" + packageName + "-" + UUID.randomUUID();
        watchPath = uuid;
        pathCreated = true;
        String processId = String.valueOf(android.os.Process.myPid());
        if (sendCommand(context, "prepare - " + uuid + " " + processId) && startWatcher(context, uuid)) {
            Log.i("DiPlay-BYD-Call", "call watcher armed");
        } else if (sendCommand(context, "cancel - " + uuid)) {
            resetState();
        } else {
            failed = true;
        }
    }

    /**
     * Withdraws a prepared path only while nothing is shown. A rejected cancel marks the state
     * failed.
     */
    public static void cancelPending(Context context) {
        String path = watchPath;
        if (path == null || !pathCreated || activeCall != null) {
            return;
        }
        if (sendCommand(context, "cancel - " + path)) {
            resetState();
        } else {
            failed = true;
        }
    }

    /**
     * Runs one tool subcommand. It returns true only when a trimmed output line equals write=0 and
     * no issue line passes the sn3.I test against "write="; null output counts as failure.
     */
    public static boolean sendCommand(Context context, String command) {
        String commandOutput = logger.executeCommand(context, hc0.q("CLASSPATH=", context.getApplicationInfo().sourceDir, " app_process /system/bin ", BydCarPlayCallTool.class.getName(), " ").append(command).toString());
        if (commandOutput == null) {
            return false;
        }
        // Lines kept by the sequence filters are logged as one joined string cut to 200
        // characters.
        List<String> issues = SequenceUtils.toList(new IterableWrapper(new IterableWrapper(new SequenceStage(new ListWrapper(commandOutput, 5), new SequenceLambda(26), 1), true, new SequenceLambda(27)), true, new SequenceLambda(28)));
        if (!issues.isEmpty()) {
            Log.w("DiPlay-BYD-Call", "call writes not accepted: " + StringsKt2.truncate(200, CollectionUtils.joinToString(issues, null, null, null, null, 63)));
        }
        LineIterator lines = new LineIterator(commandOutput);
        while (lines.hasNext()) {
            if (ObjectEquality.areEqual(StringsKt2.trim((String) lines.next()).toString(), "write=0")) {
                if (!issues.isEmpty()) {
                    Iterator issueIterator = issues.iterator();
                    while (issueIterator.hasNext()) {
                        if (sn3.I((String) issueIterator.next(), "write=", false)) {
                            return false;
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * At most one retry is queued. It is skipped when one is already flagged or still pending;
     * otherwise ScheduledRetry runs after one second on the single scheduler thread.
     */
    public static void scheduleRetry(CarPlayCallCard call, Context context) {
        if (retryScheduled) {
            return;
        }
        Future future = retryTask;
        if (future != null && !future.isDone()) {
            return;
        }
        retryScheduled = true;
        retryTask = scheduler.schedule(new ScheduledRetry(call, context), 1L, TimeUnit.SECONDS);
    }

    /**
     * Withdraws a prepared path. A retry is queued whether or not the cancel was accepted.
     */
    public static void cancelCall(Context context, String path, CarPlayCallCard call) {
        if (sendCommand(context, "cancel - " + path)) {
            resetState();
        } else {
            failed = true;
        }
        scheduleRetry(call, context);
    }

    /**
     * Reuses a running watcher if its probe passes. Otherwise it launches watch detached with
     * setsid and nohup, with all streams redirected so the shell call returns at once. It then
     * probes every 250 ms and returns false after 8000 ms without an answer.
     */
    public static boolean startWatcher(Context context, String path) {
        try {
            String processId = String.valueOf(android.os.Process.myPid());
            if (watcherReady && probeWatcher(context, path, processId)) {
                return true;
            }
            watcherReady = false;
            String sourceDir = context.getApplicationInfo().sourceDir;
            String toolClass = BydCarPlayCallTool.class.getName();
            String carplayPackage = context.getPackageName();
            StringBuilder sb = hc0.q("CLASSPATH=", sourceDir, " app_process /system/bin ", toolClass, " watch ");
            StringBuilderUtils.appendAll(sb, path, " ", carplayPackage, " ");
            sb.append(processId);

            String script = "setsid nohup sh -c '" + sb.toString() + "' >/dev/null 2>&1 </dev/null &";
            logger.executeCommand(context, script);
            long startTime = System.nanoTime();
            long nsDeadline = startTime + TimeUnit.MILLISECONDS.toNanos(8000);
            while (!probeWatcher(context, path, processId)) {
                if (System.nanoTime() >= nsDeadline) {
                    Log.w("DiPlay-BYD-Call", "call watcher not ready after " + 8000 + " ms");
                    return false;
                }
                Thread.sleep(250);
            }
            watcherReady = true;
            return true;
        } catch (Throwable thrown) {
            // Any throwable, including InterruptedException from the sleep, is rethrown unchanged
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Succeeds only when the filtered output contains watch=0 and no other line passes the sn3.I
     * test against "watch=". Null output fails.
     */
    public static boolean probeWatcher(Context context, String path, String pid) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        String toolClass = BydCarPlayCallTool.class.getName();
        StringBuilder sb = hc0.q("CLASSPATH=", sourceDir, " app_process /system/bin ", toolClass, " probe - ");
        sb.append(path);
        sb.append(" ");
        sb.append(pid);

        String commandOutput = logger.executeCommand(context, sb.toString());
        if (commandOutput == null) return false;
        List<String> out = SequenceUtils.toList(new SequenceStage(new ListWrapper(commandOutput, 5), new SequenceLambda(29), 1));
        if (!out.contains("watch=0")) return false;
        if (out.isEmpty()) return true;
        Iterator lineIterator = out.iterator();
        String line;
        do {
            if (!lineIterator.hasNext()) return true;
            line = (String) lineIterator.next();
        } while (!sn3.I(line, "watch=", false) || line.equals("watch=0"));
        return false;
    }

    /**
     * Clears all per-run state but leaves pendingCall, retryTask and retryScheduled untouched, so
     * a queued retry still runs.
     */
    public static void resetState() {
        activeCall = null;
        watchPath = null;
        watcherReady = false;
        failed = false;
        pathCreated = false;
    }

    // Rethrows checked exceptions (such as InterruptedException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
