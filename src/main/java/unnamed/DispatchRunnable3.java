/*
 * Runs one of many small, unrelated jobs chosen by the integer mode given at construction, against
 * one target object that each branch casts to the type it needs. The same instance is usually
 * posted to a Handler or a view. Modes 5 and 11 repost themselves every 500 ms, and mode 2 reposts
 * itself every minute while its handler exists, so these form periodic loops. Modes 19, 21 and 28
 * block on stream reads or a queue wait and share flags, buffers and locks with other threads
 * through their targets. Mode 23 builds a mode-22 instance whose target is the mode-23 runnable
 * itself, so the two work as a pair.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.baidu.carlifevehicle.CarlifeActivity;
import com.baidu.carlifevehicle.accessibility.UsbPermissionAccessibilityService;
import com.evvelin.xcertplay.CarPlayVideoActivity;
import com.ralbetia.app.R;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Each instance pairs one mode with one target, and run() casts the target to the type that mode
 * expects, so a mismatched pair fails with a ClassCastException when run.
 */
public final class DispatchRunnable3 implements Runnable {
    /**
     * Branch selector read by run(): values 0 to 28 pick a case, and any other value falls to the
     * accessibility fallback at the end.
     */
    public final int mode;

    /**
     * Object the chosen branch acts on; for mode 22 it is itself a DispatchRunnable3 whose own
     * target is the home screen.
     */
    public final Object target;

    public DispatchRunnable3(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        boolean mouse;
        int action;
        // No branch changes this object's fields, so reposting the same instance repeats the same
        // work.
        switch (mode) {
            case 0:
                ActivityUtils.closeActivity((Activity) target);
                return;
            case 1: {
                // Re-send the last motion event as a move or hover move unless it ended the gesture.
                AndroidOwnerView view = (AndroidOwnerView) target;
                // Drops any other pending post of this runnable so that only one replay is queued
                // at a time.
                view.removeCallbacks(this);
                MotionEvent event = view.pendingEvent;
                if (event != null) {
                    // Mouse gestures also end on hover exit, while touch gestures end only on
                    // ACTION_UP; either terminal action stops the replay.
                    mouse = event.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE;
                    action = event.getActionMasked();
                    if (mouse
                            ? (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_HOVER_EXIT)
                            : (action == MotionEvent.ACTION_UP)) {
                        return;
                    }
                    // Hover enter and hover move replay as hover move, and every other action
                    // replays as a plain move, reusing the stored pointer.
                    view.dispatchTouch(event,
                            (action == MotionEvent.ACTION_HOVER_MOVE || action == MotionEvent.ACTION_HOVER_ENTER)
                                    ? MotionEvent.ACTION_HOVER_MOVE : MotionEvent.ACTION_MOVE,
                            view.pendingPointer, false);
                }
                return;
            }
            case 2: {
                ThemeModeManager manager = (ThemeModeManager) target;
                // The exception is caught so the reschedule below still happens after a failed
                // check.
                try {
                    manager.refreshAndSend("recheck-1min", false);
                } catch (Throwable t) {
                    Logger.logThrowable("[THEME] recheck err: ", "BrightnessUtils", t);
                }
                Handler handler = manager.handler;
                // Reposting every 60000 ms makes a one-minute recheck loop, which stops once the
                // manager's handler is null.
                if (handler != null) {
                    handler.postDelayed(this, 60000L);
                }
                return;
            }
            case 3:
                try {
                    // Only logs whether the interface is present; any cast or access failure is
                    // printed and ignored.
                    BluetoothState state = (BluetoothState) ((BtWrapper) target).state;
                    if (state.btInterface != null) {
                        AppLog.debug("wr", "mBtInterface != null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 4: {
                ScheduleTask task = (ScheduleTask) target;
                // The task runs only while it is still active and set to the scheduled type, so a
                // post that arrives after cancellation or a type change does nothing.
                if (task.active && task.mode == ScheduleType.SCHEDULE) {
                    task.execute();
                }
                return;
            }
            case 5: {
                CarPlayVideoActivity activity = (CarPlayVideoActivity) target;
                activity.refreshStatus();
                // Reschedules itself unconditionally every 500 ms, so the refresh continues until
                // this runnable is removed from the handler.
                activity.handler.postDelayed(this, 500L);
                return;
            }
            case 6: {
                // Falls back to the localized unknown-name string when the device name is null or
                // empty.
                String caller = ((CarlifeMessageHandler) target).activity.deviceName;
                if (TextUtils.isEmpty(caller)) {
                    caller = ((CarlifeMessageHandler) target).activity.getString(R.string.phone_name_unknown);
                }
                CarlifeMessageHandler carlifeHandler = (CarlifeMessageHandler) target;
                CarlifeActivity carlifeActivity = carlifeHandler.activity;
                // State 1 shows the incoming layout, state 2 switches to the off-hook layout, and
                // state 3 clears bannerShown and cancels pending messages; any other value changes
                // nothing.
                int callState = carlifeActivity.connectionState;
                if (callState != 1) {
                    if (callState != 2) {
                        if (callState == 3) {
                            carlifeActivity.bannerShown = false;
                            // Cancels pending messages with both codes so they do not run after
                            // state 3.
                            carlifeHandler.removeMessages(65624);
                            ((CarlifeMessageHandler) target).removeMessages(2004);
                            // The 2004 report is sent only for non-wireless sessions while session
                            // statistics are enabled.
                            if (!((CarlifeMessageHandler) target).activity.wirelessMode
                                    && SessionStats.getInstance().enabled) {
                                ErrorReporter.report(2004);
                            }
                        }
                    } else {
                        IncomingCallFragment fragment = IncomingCallFragment.getInstance();
                        fragment.incomingLayout.setVisibility(View.GONE);
                        fragment.offhookLayout.setVisibility(View.VISIBLE);
                        fragment.offhookNameText.setText(caller);
                        ((CarlifeMessageHandler) target).activity.bannerShown = true;
                    }
                } else {
                    IncomingCallFragment fragment = IncomingCallFragment.getInstance();
                    fragment.incomingLayout.setVisibility(View.VISIBLE);
                    fragment.offhookLayout.setVisibility(View.GONE);
                    fragment.incomingNameText.setText(caller);
                    ((CarlifeMessageHandler) target).activity.bannerShown = true;
                }
                return;
            }
            case 7:
                try {
                    // Only the two known recreate failures are swallowed, matched by their exact
                    // message text; any other IllegalStateException or NullPointerException is
                    // rethrown.
                    BaseActivity2.recreateSafely((BaseActivity2) target);
                } catch (IllegalStateException e) {
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                } catch (NullPointerException e) {
                    if (!TextUtils.equals(e.getMessage(),
                            "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                }
                return;
            case 8:
                ((DebugConfigFragment) target).scrollView.scrollTo(0, 0);
                return;
            // Clears the view's pressed state.
            case 9:
                ((View) target).setPressed(false);
                return;
            case 10: {
                ProgressAnimator progressAnimator = (ProgressAnimator) target;
                ValueAnimator animator = progressAnimator.animator;
                action = progressAnimator.animationState;
                // Only states 1 and 2 start the fade; state 3 and all others return, so repeated
                // posts run it once.
                if (action != 1 && action != 2) {
                    return;
                }
                if (action == 1) {
                    // State 1 cancels the animator before it is reused, so a running animation
                    // does not continue alongside the new one.
                    animator.cancel();
                }
                progressAnimator.animationState = 3;
                // Animates from the current value down to zero over 500 ms; for example, a value
                // of 0.6 fades to 0 in half a second.
                animator.setFloatValues(((Float) animator.getAnimatedValue()).floatValue(), 0.0f);
                animator.setDuration(500L);
                animator.start();
                return;
            }
            case 11: {
                BluetoothHeadsetManager psManager = (BluetoothHeadsetManager) target;
                BitSetInput sampler = (BitSetInput) psManager.sampler;
                // Takes a fresh counter snapshot and swaps it with the previous one stored in the
                // sampler, together with its nanoTime timestamp.
                LiveVideoCounters current = (LiveVideoCounters) ((HostActivityTask2) psManager.provider).provide();
                long now = System.nanoTime();
                LiveVideoCounters previous = (LiveVideoCounters) sampler.parent;
                // The sampler fields are overwritten before any check, so the next tick always
                // measures from this one.
                long intervalNanos = now - sampler.bits;
                sampler.parent = current;
                sampler.bits = now;
                TrafficStats stats = null;
                // Stats stay null on the first tick, when the provider returns null, when time did
                // not advance, or when a counter went backwards, and null is published in those
                // cases.
                if (current != null) {
                    long receivedBytes = current.received;
                    if (previous != null) {
                        long previousReceivedBytes = previous.received;
                        if (intervalNanos > 0 && receivedBytes >= previousReceivedBytes) {
                            long renderedBytes = current.rendered;
                            long previousRenderedBytes = previous.rendered;
                            if (renderedBytes >= previousRenderedBytes) {
                                // Rates are bytes per second: rendered going from 1,000,000 to
                                // 1,500,000 over 500,000,000 ns gives 500,000 / 0.5 = 1,000,000.
                                double seconds = intervalNanos / 1e9;
                                long decodedSamples = current.decodeSamples - previous.decodeSamples;
                                // Average decode time in whole milliseconds per sample:
                                // 300,000,000 ns over 30 new samples gives 10,000,000 ns, so 10;
                                // with no new samples it is -1.
                                int decodeMs = decodedSamples > 0
                                        ? (int) ((current.decodeNanos - previous.decodeNanos) / decodedSamples / 1_000_000L)
                                        : -1;
                                stats = new TrafficStats(
                                        (int) Math.round((renderedBytes - previousRenderedBytes) / seconds),
                                        (int) Math.round((receivedBytes - previousReceivedBytes) / seconds),
                                        decodeMs);
                            }
                        }
                    }
                }
                // After publishing, the runnable reposts itself every 500 ms, so stats are
                // published twice a second until it is removed.
                psManager.publishStats(stats);
                ((Handler) psManager.handler).postDelayed(this, 500L);
                return;
            }
            case 12:
                ((FragmentState) target).commitState();
                return;
            case 13: {
                DelayedAnimationListener listener = (DelayedAnimationListener) target;
                BaseFragment fragment = listener.transition;
                // Skips the apply when the fragment has no root view yet.
                if (fragment.getRootView() != null) {
                    // Clears the host state before applying; the anchor index defaults to 0 when
                    // no anchor info is set.
                    fragment.getHostState().state = null;
                    FragmentState owner = listener.owner;
                    AnchorInfo3 anchor = fragment.anchorInfo;
                    owner.applyFragment(fragment, anchor == null ? 0 : anchor.anchorIndex, 0, 0, false);
                }
                return;
            }
            // Layer type 0 is View.LAYER_TYPE_NONE, so the view's layer is dropped.
            case 14:
                ((LayerHost) target).hostView.setLayerType(0, null);
                return;
            case 15:
                LogWriter.writeLines(4, (ArrayList) target);
                return;
            case 16:
                ((HardKeyTestFragment) target).detailScroll.scrollTo(0, 0);
                return;
            case 17: {
                LiveValue liveValue = (LiveValue) target;
                Object pending;
                // The value is taken and reset to UNSET under the lock, so a later post sees UNSET
                // unless a new value is stored; setValue is called outside the lock.
                synchronized (liveValue.lock) {
                    pending = liveValue.data;
                    liveValue.data = LiveValue.UNSET;
                }
                liveValue.setValue(pending);
                return;
            }
            case 18:
                ((Flusher) target).flush();
                return;
            case 19: {
                LogExporter exporter = (LogExporter) target;
                Process process = null;
                java.io.BufferedReader br = null;
                try {
                    // Streams logcat with timestamps while capturing stays true; readLine blocks,
                    // so clearing the flag takes effect only after the next line arrives or the
                    // stream ends.
                    process = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "time"});
                    br = new java.io.BufferedReader(
                            new java.io.InputStreamReader(process.getInputStream(), "UTF-8"), 8192);
                    while (exporter.capturing) {
                        String line = br.readLine();
                        if (line == null) {
                            break;
                        }
                        String[] keywords = LogExporter.keywords;
                        // Reads exactly 40 keyword entries, and a line is kept on its first match,
                        // so it is stored once even when several keywords occur in it.
                        for (int i0 = 0; i0 < 40; i0++) {
                            if (line.contains(keywords[i0])) {
                                // The buffer is shared with other threads through the exporter's
                                // monitor; at 8000 lines the oldest is dropped first, so it never
                                // grows past 8000.
                                synchronized (exporter) {
                                    if (exporter.lines.size() >= 8000) {
                                        exporter.lines.pollFirst();
                                    }
                                    exporter.lines.add(line);
                                    exporter.lineCount++;
                                }
                                break;
                            }
                        }
                    }
                } catch (Throwable t) {
                    // Any failure, including a failed exec, marks logcat unavailable and keeps the
                    // message, or the exception text when the message is null.
                    exporter.available = false;
                    exporter.unavailableReason = t.getMessage() == null ? t.toString() : t.getMessage();
                    AppLog.error("LogExporter", "[LOGEXPORT] logcat 不可用: " + exporter.unavailableReason);
                } finally {
                    // The reader is closed and the process destroyed on every exit path, including
                    // a normal end when capturing turns false.
                    if (br != null) {
                        try {
                            br.close();
                        } catch (Throwable ignore) {
                        }
                    }
                    if (process != null) {
                        process.destroy();
                    }
                }
                return;
            }
            // Scrolls the view to its bottom edge.
            case 20:
                ((CastDeviceController) target).scrollView.fullScroll(View.FOCUS_DOWN);
                return;
            case 21: {
                LogcatReader reader = (LogcatReader) target;
                Process process = null;
                java.io.BufferedReader br = null;
                int totalLines = 0;
                try {
                    // A null process posts a failure message and returns early; the finally block
                    // still clears running.
                    process = reader.startProcess();
                    if (process != null) {
                        br = new java.io.BufferedReader(
                                new java.io.InputStreamReader(process.getInputStream()));
                        String line;
                        while (reader.running) {
                            line = br.readLine();
                            if (line == null) {
                                break;
                            }
                            // stopped is checked after each read, so a stop request drops that
                            // line and also suppresses the summary below.
                            if (reader.stopped) {
                                break;
                            }
                            // Blank lines and logcat buffer separator lines are skipped and not
                            // counted.
                            if (line.isEmpty()
                                    || line.startsWith("--------- beginning of")
                                    || line.startsWith("--------- switch")
                                    || line.startsWith("--------- logger")) {
                                continue;
                            }
                            // Filtering applies only above VERBOSE, and then a line the pattern
                            // cannot match is dropped.
                            if (reader.minPriority > android.util.Log.VERBOSE) {
                                Matcher m = LogcatReader.linePattern.matcher(line);
                                if (!m.find()) {
                                    continue;
                                }
                                char letter = m.group(1).charAt(0);
                                int priority;
                                // 'F' maps to ERROR and unknown letters to VERBOSE; with
                                // minPriority WARN, an 'I' line (INFO, 4) is skipped and an 'E'
                                // line (ERROR, 6) is kept.
                                switch (letter) {
                                    case 'V': priority = android.util.Log.VERBOSE; break;
                                    case 'D': priority = android.util.Log.DEBUG; break;
                                    case 'I': priority = android.util.Log.INFO; break;
                                    case 'W': priority = android.util.Log.WARN; break;
                                    case 'E': // fall through
                                    case 'F': priority = android.util.Log.ERROR; break;
                                    default: priority = android.util.Log.VERBOSE; break;
                                }
                                if (priority < reader.minPriority) {
                                    continue;
                                }
                            }
                            // Each kept line is posted to the main handler, and totalLines counts
                            // posted lines for the summary.
                            Chunk chunk = reader.chunk;
                            ((CastDeviceController) chunk.owner).mainHandler.post(
                                    new TaskRunnable(8, chunk, line, false));
                            totalLines++;
                        }
                    } else {
                        LogStatusSink store = reader.store;
                        store.controller.mainHandler.post(
                                new TaskRunnable(9, store, "启动 logcat 失败", false));
                        return;
                    }
                } catch (Exception t) {
                    // silently stop on error
                } finally {
                    // Any exception ends the read loop quietly; running is cleared on every exit
                    // so a caller polling it sees the reader as finished.
                    reader.running = false;
                    IoUtils.close(br);
                    if (process != null) {
                        try {
                            process.destroy();
                        } catch (Exception ignore) {
                        }
                    }
                }
                // A stop posts no summary; otherwise the count is formatted between the two text
                // fragments and posted to the status sink.
                if (!reader.stopped) {
                    LogStatusSink store = reader.store;
                    String summary = HashUtil.formatCount(totalLines, "抓取完成，共 ", " 行");
                    store.controller.mainHandler.post(
                            new TaskRunnable(9, store, summary, false));
                }
                return;
            }
            case 22: {
                // This branch runs as the confirm action of the mode-23 dialog, so its target is
                // that runnable and its target in turn is the home screen.
                BaseFragment mf = (HomeScreen) ((DispatchRunnable3) target).target;
                try {
                    View contentView = mf.contentView;
                    if (contentView != null) {
                        // Waits 600 ms before posting the permission task onto the content view;
                        // nothing is posted when the view is null.
                        contentView.postDelayed(new MultiTaskRunnable2(7), 600L);
                    }
                } catch (Exception e) {
                    Log.e("MainFragment", "autoRequestP2pPermission err " + e.getMessage());
                }
                return;
            }
            case 23:
                try {
                    // Shows a two-button location-permission dialog whose confirm action is a
                    // mode-22 runnable wrapping this instance; failures are logged rather than
                    // thrown.
                    ArrayIteratorFactory.showTwoButtonDialog(BaseFragment.appContext,
                            "无线直连需要定位权限",
                            "无线直连需要定位权限才能搜索附近设备。\n\n"
                                    + "点「去授权」后在系统弹窗中点击「允许」。\n"
                                    + "如果已授权仍搜不到设备，还需在系统设置里打开定位服务开关。",
                            "去授权",
                            "稍后",
                            new DispatchRunnable3(this, 22));
                    AppLog.error("MainFragment",
                            "[DIRECT] 首次安装权限引导已弹出");
                } catch (Exception e) {
                    Logger.logWithPrefix(e, new StringBuilder("firstRun guide err: "), "MainFragment");
                }
                return;
            case 24: {
                // Runs the item animator's pending removals, moves, changes and additions.
                RecyclerView recycler = (RecyclerView) target;
                ItemAnimatorBase animator = recycler.Q;
                if (animator != null) {
                    // The animator is cast to ItemChangeAnimator, so any other animator type fails
                    // here.
                    ItemChangeAnimator dch = (ItemChangeAnimator) animator;
                    long duration = dch.animDuration;
                    ArrayList arrayList = dch.pendingAdditions;
                    boolean hasAdditions = !arrayList.isEmpty();
                    ArrayList moves = dch.pendingMoves;
                    boolean hasMoves = !moves.isEmpty();
                    ArrayList changes = dch.pendingChanges;
                    boolean hasChanges = !changes.isEmpty();
                    ArrayList removals = dch.pendingRemovals;
                    boolean hasRemovals = !removals.isEmpty();
                    // Nothing is started when all four pending lists are empty.
                    if (hasAdditions || hasMoves || hasRemovals || hasChanges) {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            ItemViewHolder2 holder = (ItemViewHolder2) it.next();
                            View view = holder.itemView;
                            ViewPropertyAnimator viewPropertyAnimatorCompat = view.animate();
                            dch.addAnimations.add(holder);
                            // Each pending addition fades to alpha 0 over animDuration and is
                            // tracked in addAnimations while its listener runs.
                            viewPropertyAnimatorCompat.setDuration(duration).alpha(0.0f).setListener(
                                    new AnimListener(dch, holder, viewPropertyAnimatorCompat, view)).start();
                        }
                        arrayList.clear();
                        long removalDelay = 0;
                        // The moves are copied into a new batch before the pending list is
                        // cleared; with additions the batch starts after animDuration, otherwise
                        // at once.
                        if (hasMoves) {
                            ArrayList arrayList2 = new ArrayList();
                            arrayList2.addAll(moves);
                            dch.moveLists.add(arrayList2);
                            moves.clear();
                            PendingAnimRunner runner = new PendingAnimRunner(dch, arrayList2, 0);
                            if (hasAdditions) {
                                ((ChangeInfo) arrayList2.get(0)).holder.itemView.postOnAnimationDelayed(runner, duration);
                            } else {
                                runner.run();
                            }
                        }
                        // Changes follow the same timing as moves: delayed by animDuration only
                        // when additions are pending.
                        if (hasChanges) {
                            ArrayList arrayList3 = new ArrayList();
                            arrayList3.addAll(changes);
                            dch.changeLists.add(arrayList3);
                            changes.clear();
                            PendingAnimRunner runner = new PendingAnimRunner(dch, arrayList3, 1);
                            if (hasAdditions) {
                                ((MoveInfo) arrayList3.get(0)).oldHolder.itemView.postOnAnimationDelayed(runner, duration);
                            } else {
                                runner.run();
                            }
                        }
                        if (hasRemovals) {
                            ArrayList arrayList4 = new ArrayList();
                            arrayList4.addAll(removals);
                            dch.additionLists.add(arrayList4);
                            removals.clear();
                            PendingAnimRunner runner = new PendingAnimRunner(dch, arrayList4, 2);
                            // Removals wait for the additions plus the longer of moves and
                            // changes: animDuration 120, moveDuration 250 and changeDuration 250
                            // with all three pending gives 120 + 250 = 370 ms.
                            if (hasAdditions || hasMoves || hasChanges) {
                                long openingDelay = hasAdditions ? duration : 0L;
                                long movingDelay = hasMoves ? dch.moveDuration : 0L;
                                long changingDelay = hasChanges ? dch.changeDuration : 0L;
                                removalDelay = openingDelay + Math.max(movingDelay, changingDelay);
                                ((ItemViewHolder2) arrayList4.get(0)).itemView.postOnAnimationDelayed(runner, removalDelay);
                            } else {
                                runner.run();
                            }
                        }
                    }
                }
                recycler.q0 = false;
                return;
            }
            case 25: {
                KeyBindTask bindTask = (KeyBindTask) target;
                SettingMainFragment fragment = (SettingMainFragment) bindTask.fragment;
                // Clears any dialog listener and pending tag before starting a new key recording.
                fragment.dialogListener = null;
                fragment.pendingTag = null;
                ItemViewHolder kc = (ItemViewHolder) bindTask.holder;
                // The overlay is shown only when all three overlay views exist; otherwise no card
                // is marked as recording.
                if (fragment.bindOverlay != null && fragment.bindOverlayMsg != null && fragment.bindOverlayUnbind != null) {
                    ItemViewHolder previous = fragment.pendingKeyCard;
                    // Only one card records at a time, so a different previous card is switched
                    // back first.
                    if (previous != null && previous != kc) {
                        fragment.setKeyCardRecording(previous, false);
                    }
                    fragment.bindingKey = kc.keyText;
                    fragment.pendingKeyCard = kc;
                    fragment.setKeyCardRecording(kc, true);
                    fragment.bindOverlayMsg.setTextColor(BaseFragment.appContext.getResources().getColor(R.color.icon_text));
                    fragment.bindOverlayMsg.setText(fragment.getString(R.string.key_bind_tip, kc.valueText));
                    // The unbind button shows only when a key code greater than 0 is already
                    // stored for this key.
                    fragment.bindOverlayUnbind.setVisibility(
                            HardKeySettingUtil.getStoredKeyCode(kc.keyText) > 0 ? View.VISIBLE : View.GONE);
                    fragment.bindOverlay.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 26: {
                Context context = BaseFragment.appContext;
                ArrayList pkgs = new ArrayList();
                // Index 0 is an empty package paired with the no-follow label added below, so the
                // two lists stay aligned by index.
                pkgs.add("");
                if (context != null) {
                    try {
                        PackageManager pm = context.getPackageManager();
                        // Home launcher packages are collected so they are listed even without a
                        // launch intent; a failure here only loses that extra set.
                        HashSet<String> homeApps = new HashSet<>();
                        try {
                            Intent homeIntent = new Intent("android.intent.action.MAIN");
                            homeIntent.addCategory("android.intent.category.HOME");
                            List<ResolveInfo> homeList = pm.queryIntentActivities(homeIntent, 0);
                            if (homeList != null) {
                                Iterator it = homeList.iterator();
                                while (it.hasNext()) {
                                    ResolveInfo ri = (ResolveInfo) it.next();
                                    if (ri != null && ri.activityInfo != null && ri.activityInfo.packageName != null) {
                                        homeApps.add(ri.activityInfo.packageName);
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            AppLog.error("BootFollowApps", "query home apps err: " + e.getMessage());
                        }
                        List<PackageInfo> allPkgs = pm.getInstalledPackages(0);
                        ArrayList systemPkgs = new ArrayList();
                        ArrayList thirdPkgs = new ArrayList();
                        String mi = context.getPackageName();
                        if (allPkgs != null) {
                            Iterator it = allPkgs.iterator();
                            while (it.hasNext()) {
                                PackageInfo pi = (PackageInfo) it.next();
                                // Skips null entries and this app's own package, then keeps only
                                // launchable apps or home apps.
                                if (pi != null && pi.applicationInfo != null && pi.packageName != null && !mi.equals(pi.packageName)) {
                                    boolean launchable = pm.getLaunchIntentForPackage(pi.packageName) != null;
                                    boolean homeApp = homeApps.contains(pi.packageName);
                                    if (launchable || homeApp) {
                                        ApplicationInfo ai = pi.applicationInfo;
                                        int flags = ai.flags;
                                        // Updated system apps count as system apps.
                                        boolean system = (flags & ApplicationInfo.FLAG_SYSTEM) != 0
                                                || (flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
                                        (system ? systemPkgs : thirdPkgs).add(pi);
                                    }
                                }
                            }
                        }
                        AppLabelComparator cmp = new AppLabelComparator(context, 0);
                        // Each group is sorted by the label comparator, and system apps are listed
                        // before third-party ones.
                        Collections.sort(systemPkgs, cmp);
                        Collections.sort(thirdPkgs, cmp);
                        for (Iterator it = systemPkgs.iterator(); it.hasNext(); ) {
                            pkgs.add(((PackageInfo) it.next()).packageName);
                        }
                        for (Iterator it = thirdPkgs.iterator(); it.hasNext(); ) {
                            pkgs.add(((PackageInfo) it.next()).packageName);
                        }
                    } catch (Throwable e) {
                        Logger.logFailure(e, new StringBuilder("list system apps err: "), "BootFollowApps");
                    }
                }
                // Labels are built in a second pass and both lists are posted to the status view,
                // which runs the dialog task on the UI thread; with no context, only the
                // placeholder entries are sent.
                Context ctx2 = BaseFragment.appContext;
                ArrayList labels = new ArrayList();
                labels.add("不跟随");
                if (ctx2 != null) {
                    PackageManager pm = ctx2.getPackageManager();
                    // Starts at 1 so each label lines up with its package after the placeholder; a
                    // missing or empty label falls back to the package name.
                    for (int i = 1; i < pkgs.size(); i++) {
                        String p = (String) pkgs.get(i);
                        String label;
                        try {
                            ApplicationInfo ai = pm.getApplicationInfo(p, 0);
                            CharSequence l = pm.getApplicationLabel(ai);
                            label = l != null && l.length() > 0 ? l.toString() : p;
                        } catch (Throwable e) {
                            label = p;
                        }
                        String suffix = "";
                        try {
                            ApplicationInfo aiS = ctx2.getPackageManager().getApplicationInfo(p, 0);
                            int flags = aiS.flags;
                            // System apps get a suffix, and a failed lookup leaves the label
                            // without one.
                            boolean system = (flags & ApplicationInfo.FLAG_SYSTEM) != 0
                                    || (flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
                            if (system) {
                                suffix = " ·系统";
                            }
                        } catch (Throwable e) {
                        }
                        labels.add(label + suffix);
                    }
                }
                ((BootFollowUpdater) target).statusText.post(new AppListDialogTask(this, pkgs, labels, 4));
                return;
            }
            case 27:
                ((StaggeredGridLayoutManager) target).s0();
                return;
            case 28:
                runTouchSocketLoop();
                return;
            default: {
                // Any mode outside 0 to 28 lands here; it processes the active window's root node
                // if there is one and logs any failure.
                UsbPermissionAccessibilityService service = (UsbPermissionAccessibilityService) target;
                try {
                    AccessibilityNodeInfo root = service.getRootInActiveWindow();
                    if (root != null) {
                        service.handleWindowRoot(root);
                    }
                } catch (Throwable t) {
                    Logger.logFailure(t, new StringBuilder("confirm fallback err: "), "UsbAccessibility");
                }
                return;
            }
        }
    }

        private void runTouchSocketLoop() {
            // Consumer loop for touch events: it waits on the queue's lock, sends one entry at a
            // time, and reconnects the touch socket after a failed send.
            TouchEventQueue queue = (TouchEventQueue) target;
            // The interrupt flag is checked before each item, and an interrupt during the wait
            // returns at once.
            while (!Thread.currentThread().isInterrupted()) {
                ValueIndexPair e;
                synchronized (queue.lock) {
                    // The while guard covers spurious wakeups; producers must notify on queue.lock
                    // after adding, or the loop keeps waiting.
                    while (queue.queue.isEmpty()) {
                        try {
                            queue.lock.wait();
                        } catch (InterruptedException ie) {
                            return;
                        }
                    }
                    e = (ValueIndexPair) queue.queue.pollFirst();
                }
                // busy and the start time are written outside the lock while the send runs.
                queue.busy = true;
                queue.lastStartNanos = System.nanoTime();
                // A thrown exception leaves code at -1, so it is handled like a negative result.
                int code = -1;
                try {
                    code = ConnectManager.getInstance().sendIndex(e.source);
                } catch (Throwable thrown) {
                }
                queue.busy = false;
                if (code < 0) {
                    synchronized (queue.lock) {
                        // Queued events are dropped after any failure, even when the reconnect is
                        // then skipped.
                        queue.queue.clear();
                    }
                    // Reconnect at most once every two seconds.
                    long now = SystemClock.elapsedRealtime();
                    // For example, a failure at 10,000 ms when the last reconnect was at 9,000 ms
                    // falls inside the 2,000 ms window, so the loop continues without
                    // reconnecting.
                    if (now - queue.lastReconnectMillis < 2000L) {
                        continue;
                    }
                    queue.lastReconnectMillis = now;
                    Socket socket = null;
                    try {
                        ConnectManager mgr = ConnectManager.getInstance();
                        // The old touch socket is stopped and cleared before a new one is opened.
                        if (mgr.touchSocket != null) {
                            mgr.touchSocket.stopCommunication();
                            mgr.touchSocket = null;
                        }
                        java.net.InetAddress addr = java.net.InetAddress.getByName(ConnectManager.host);
                        socket = new Socket();
                        socket.setTcpNoDelay(true);
                        socket.setSendBufferSize(64 * 1024);
                        socket.setReceiveBufferSize(512 * 1024);
                        // Connect times out after 5000 ms, and the new ConnectSocket is stored
                        // only after its communication has started.
                        socket.connect(new InetSocketAddress(addr, ConnectManager.port), 5000);
                        ConnectSocket cs = new ConnectSocket("Touch", socket);
                        cs.startCommunication();
                        mgr.touchSocket = cs;
                        mgr.reconnectCount--;
                        AppLog.error("ConnectManager", "touch socket reconnected");
                        // The queue is cleared again to drop events that arrived during the
                        // reconnect.
                        synchronized (queue.lock) {
                            queue.queue.clear();
                        }
                        AppLog.error("TouchListenerManager", "touch socket reconnected, queue cleared");
                    } catch (Exception ex) {
                        Logger.logWithPrefix(ex, new StringBuilder("reconnect touch socket fail: "), "ConnectManager");
                        // On failure the unconnected socket is closed, and the next failed send
                        // outside the two-second window tries again.
                        if (socket != null) {
                            try {
                                socket.close();
                            } catch (Exception ignore) {
                            }
                        }
                    }
                }
            }
        }
}
