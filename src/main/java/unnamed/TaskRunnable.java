/*
 * One Runnable class whose kind picks the job: placing a loaded media route button, showing audio
 * probe results, confirming Bluetooth pairing, scheduling or resuming work, draining a serial
 * executor, positioning a floating log panel, pushing log lines and state into a cast controller,
 * running a task and then scheduling the next, or tracking the constraints of a stored work spec.
 * Target and argument are cast to whatever the kind expects, and only kinds 5 and 6 carry state
 * across runs, through argument. The two constructors fill target and argument in opposite
 * parameter orders.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralbetia.app.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Not final, because kind 5 replaces it with each next task and kind 6 uses it as a retry
     * counter array.
     */
    public Object argument;

    /**
     * Takes target before argument.
     */
    public TaskRunnable(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MediaRouteButtonLoad drawContext2 = (MediaRouteButtonLoad) this.target;
                Future future = (Future) this.argument;
                Object q;
                try {
                    // The future must already be done. An ExecutionException reports its cause and
                    // any other throwable is reported as it is; in both cases no view is swapped.
                    q = FutureUtils.getDone(future);
                } catch (ExecutionException e) {
                    drawContext2.onFailure(e.getCause());
                    return;
                } catch (Throwable th) {
                    drawContext2.onFailure(th);
                    return;
                }
                View view3 = (View) q;
                ViewGroup view = (ViewGroup) drawContext2.parent;
                View view2 = (View) drawContext2.placeholder;
                ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
                // Without layout params, the placeholder stays and nothing is attached.
                if (layoutParams == null) {
                    Logger3.log("The media route button placeholder missing layout params.");
                    return;
                }
                // Swap the placeholder for the loaded button at the same position
                view3.setId(R.id.exo_media_route_button_placeholder);
                view3.setLayoutParams(layoutParams);
                // The index is read before removal so the button takes the placeholder's slot: a
                // placeholder at index 2 of 4 children leaves the button at index 2.
                int indexOfChild = view.indexOfChild(view2);
                view.removeView(view2);
                view.addView(view3, indexOfChild);
                view3.setVisibility(View.VISIBLE);
                ((MediaRouteHolder) drawContext2.holder).controller.attach(view3, true);
                return;
            case 1:
                Chunk chunk = (Chunk) ((ContainerHolder) this.target).payload;
                ArrayList arrayList = (ArrayList) this.argument;
                AudioProbeTask audioProbeTask = (AudioProbeTask) chunk.owner;
                boolean[] zArr = audioProbeTask.completed;
                ArrayList arrayList2 = audioProbeTask.ports;
                // Results apply only while completed[0] is false. Probing then stops, the port
                // list is replaced wholesale and the adapter refreshed before the list becomes
                // visible.
                if (!zArr[0]) {
                    audioProbeTask.probing[0] = false;
                    audioProbeTask.dismissed[0] = true;
                    arrayList2.clear();
                    arrayList2.addAll(arrayList);
                    audioProbeTask.adapter.notifyDataSetChanged();
                    audioProbeTask.statusView.setText("扫完共 " + arrayList2.size() + " 个端口，● 最可用，点一行直接应用");
                    audioProbeTask.listView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 2:
                try {
                    // Without a headset manager nothing is confirmed. Any failure is printed
                    // rather than thrown, and the logged result then stays false.
                    BluetoothHeadsetManager headsetManager = ((BluetoothState) ((BtWrapper) this.target).state).headsetManager;
                    if (headsetManager != null) {
                        BluetoothDevice bluetoothDevice = (BluetoothDevice) this.argument;
                        boolean z = false;
                        try {
                            ((BluetoothHeadset) headsetManager.headset).getClass();
                            boolean confirmed = bluetoothDevice.setPairingConfirmation(true);
                            AppLog.info("s4", "isConfirmed=" + confirmed);
                            z = confirmed;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        AppLog.debug("wr", "Passkey Confirmation result = " + z);
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            case 3:
                WorkSchedulerTags workSchedulerTags = (WorkSchedulerTags) this.target;
                Logger2.get().debug(WorkSchedulerTags.TAG, "Scheduling work " + ((WorkSpec2) this.argument).id);
                workSchedulerTags.scheduler.schedule((WorkSpec2) this.argument);
                return;
            case 4:
                ((ResumableTask) this.argument).resumeUndispatched((WorkStopReason) this.target, Unit.INSTANCE);
                return;
            case 5:
                SerialExecutor serialExecutor = (SerialExecutor) this.target;
                Dispatcher2 dispatcher2 = serialExecutor.dispatcher;
                int i = 0;
                // After 16 tasks in a row the worker hands itself back to the dispatcher if it needs to
                do {
                    // A throwing task goes to the exception handler, so the loop keeps draining.
                    try {
                        ((Runnable) this.argument).run();
                    } catch (Throwable th2) {
                        ActivityUtils.handleException(EmptyCoroutineContext.INSTANCE, th2);
                    }
                    // Stops when the executor has no next task. Otherwise argument holds that task
                    // for the next pass or for a re-dispatch.
                    Runnable next = serialExecutor.nextTask();
                    if (next == null) {
                        return;
                    }
                    this.argument = next;
                    i++;
                } while (i < 16 || !dispatcher2.needsDispatch(serialExecutor));
                dispatcher2.dispatch(serialExecutor, this);
                return;
            case 6:
                LogFloatPanel logFloatPanel = (LogFloatPanel) this.target;
                // Nothing happens until the panel has a parent.
                if (logFloatPanel.parent == null) {
                    return;
                }
                int savedX;
                try {
                    // Integer.MIN_VALUE marks a missing or unreadable saved coordinate, and y is
                    // read only when x exists.
                    savedX = Prefs.get().getInt(Integer.MIN_VALUE, "log_float_x");
                } catch (Throwable unused) {
                    savedX = Integer.MIN_VALUE;
                }
                int savedY = Integer.MIN_VALUE;
                if (savedX != Integer.MIN_VALUE) {
                    try {
                        savedY = Prefs.get().getInt(Integer.MIN_VALUE, "log_float_y");
                    } catch (Throwable unused2) {
                        savedY = Integer.MIN_VALUE;
                    }
                }
                // Without a saved position the parent must be laid out first; retry a few times
                if ((savedX == Integer.MIN_VALUE || savedY == Integer.MIN_VALUE) && logFloatPanel.parent.getWidth() == 0) {
                    // Argument is a one-element counter array. Attempts 0 to 9 re-post after 200
                    // ms, so there are at most 10 retries, about 2 s, before giving up.
                    int[] iArr = (int[]) this.argument;
                    int attempt = iArr[0];
                    iArr[0] = attempt + 1;
                    if (attempt < 10) {
                        logFloatPanel.panel.postDelayed(this, 200L);
                        return;
                    }
                    return;
                }
                View view4 = logFloatPanel.panel;
                if (view4 == null || !(view4.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
                    return;
                }
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) logFloatPanel.panel.getLayoutParams();
                int left;
                try {
                    // The saved position is read again here rather than reusing the values read
                    // above.
                    left = Prefs.get().getInt(Integer.MIN_VALUE, "log_float_x");
                } catch (Throwable unused3) {
                    left = Integer.MIN_VALUE;
                }
                int top;
                try {
                    top = Prefs.get().getInt(Integer.MIN_VALUE, "log_float_y");
                } catch (Throwable unused4) {
                    top = Integer.MIN_VALUE;
                }
                if (left == Integer.MIN_VALUE || top == Integer.MIN_VALUE) {
                    // Default spot: left is dp(12) but never past the room left of the panel, and
                    // top sits dp(12) above the parent's bottom when the height allows. With
                    // height 1000, panel height 300 and dp 30, 1000 > 360 gives top 670.
                    int dp = LogFloatPanel.dp(12.0f);
                    View view5 = logFloatPanel.parent;
                    int width = view5 != null ? view5.getWidth() : 0;
                    View view6 = logFloatPanel.parent;
                    int height = view6 != null ? view6.getHeight() : 0;
                    int i5 = layoutParams2.height;
                    int i6 = height > (dp * 2) + i5 ? (height - i5) - dp : dp;
                    left = width > 0 ? Math.min(dp, Math.max(0, width - layoutParams2.width)) : dp;
                    top = i6;
                }
                // The snapped position is applied, saved and published as a FloatRect, so the
                // stored position is the snapped one.
                int[] computeSnapPosition = logFloatPanel.computeSnapPosition(left, top, layoutParams2.width, layoutParams2.height);
                layoutParams2.leftMargin = computeSnapPosition[0];
                layoutParams2.topMargin = computeSnapPosition[1];
                logFloatPanel.panel.setLayoutParams(layoutParams2);
                LogFloatPanel.savePosition(computeSnapPosition[0], computeSnapPosition[1]);
                EventBus.post(new FloatRect(computeSnapPosition[0], computeSnapPosition[1], layoutParams2.width, layoutParams2.height));
                return;
            case 7:
                MessageForwarder messageForwarder = (MessageForwarder) this.target;
                String str = (String) this.argument;
                int[] iArr2 = CastDeviceController.LEVELS;
                // Lines are appended only if they pass the controller's level filter; kind 8
                // appends without that check.
                if (messageForwarder.controller.passesLevel(str)) {
                    messageForwarder.controller.appendContentLine(str);
                    return;
                }
                return;
            case 8:
                CastDeviceController castDeviceController = (CastDeviceController) ((Chunk) this.target).owner;
                String str2 = (String) this.argument;
                int[] iArr3 = CastDeviceController.LEVELS;
                castDeviceController.appendContentLine(str2);
                return;
            case 9:
                // Shows the state text, re-enables the stop button and posts a follow-up runnable
                // on the content view, each only when its view exists.
                CastDeviceController castDeviceController2 = (CastDeviceController) ((LogStatusSink) this.target).controller;
                TextView textView = castDeviceController2.stateView;
                if (textView != null) {
                    textView.setText((String) this.argument);
                }
                TextView textView2 = castDeviceController2.stopButton;
                if (textView2 != null) {
                    textView2.setEnabled(true);
                }
                if (castDeviceController2.contentView != null) {
                    castDeviceController2.contentView.post(new DispatchRunnable3(castDeviceController2, 20));
                    return;
                }
                return;
            case 10:
                ((ResumableTask) this.target).resumeUndispatched((Dispatcher2) this.argument, Unit.INSTANCE);
                return;
            case 11:
                try {
                    ((Runnable) this.target).run();
                    return;
                } finally {
                    synchronized (((SyncLock) this.argument).lock) {
                        ((SyncLock) this.argument).scheduleNext();
                    }
                }
            default:
                WorkStoreManager storeManager = ((RequestHolder) this.target).runtime.processor;
                String str3 = (String) this.argument;
                Object obj2 = storeManager.lock;
                WorkSpec2 workSpec2;
                synchronized (obj2) {
                    // The spec is looked up under the store's lock, but that lock is released
                    // before the checks below.
                    StoreEntry entry = storeManager.findWorker(str3);
                    workSpec2 = entry != null ? entry.workSpec : null;
                }
                // Specs whose constraints equal the default are skipped. Others are keyed by keyOf
                // and stored with a new job from TaskFactory, both under the holder's lock so
                // specs and jobs are updated together.
                if (workSpec2 != null && !ObjectEquality.areEqual(ContentConfig.DEFAULT, workSpec2.constraints)) {
                    Object obj3 = ((RequestHolder) this.target).lock;
                    synchronized (obj3) {
                        ((RequestHolder) this.target).specs.put(KeyFactory2.keyOf(workSpec2), workSpec2);
                        RequestHolder requestHolder = (RequestHolder) this.target;
                        Job deferredTask = TaskFactory.create(requestHolder.tracker, workSpec2, (Dispatcher2) requestHolder.executors.dispatcher, requestHolder);
                        ((RequestHolder) this.target).jobs.put(KeyFactory2.keyOf(workSpec2), deferredTask);
                    }
                    return;
                }
                return;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 0:
                Class<?> cls = TaskRunnable.class;
                // Builds the ToStringHelper chain by linking a new TaggedHolder after the current
                // tail and storing the button load in it.
                ToStringHelper helper = new ToStringHelper(cls.getSimpleName());
                MediaRouteButtonLoad drawContext2 = (MediaRouteButtonLoad) this.target;
                TaggedHolder taggedHolder = new TaggedHolder(4, false);
                ((TaggedHolder) helper.tail).extra = taggedHolder;
                helper.tail = taggedHolder;
                taggedHolder.state = drawContext2;
                return helper.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Argument comes first and target second, the reverse of the other constructor.
     */
    public TaskRunnable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.argument = obj;
        this.target = obj2;
    }
}
