/*
 * Implements a one-argument callback whose behaviour is picked by an integer kind fixed at
 * construction. The two captured objects, first and second, are cast to whatever the chosen branch
 * needs, and the argument is cast the same way. The branches draw content, emit or cancel pending
 * work, turn a status file into cluster time fields, run a service command, start tethering by
 * reflection, count session log lines, save settings, build a settings panel, filter USB intents,
 * fill NMEA fields and release scan pauses. If the kind and the captured types don't match, the
 * first cast throws ClassCastException. Most branches return Unit.INSTANCE, but some return a
 * result the caller reads.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbRequest;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Messenger;
import android.os.ResultReceiver;
import android.view.Surface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvelin.xcertplay.CarPlayHostActivity;
import com.evvelin.xcertplay.DiPlayActivity;
import com.evvelin.xcertplay.MapEmbedService;
import com.evvelin.xcertplay.hud.BydCarPlayCallTool;
import com.ralbetia.app.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskDispatcher2 implements OneArgFunction {
    public final int kind;
    public final Object second;
    public final Object first;

    /**
     * first and second are stored untyped, so the kind passed here decides which types they must
     * have.
     */
    public TaskDispatcher2(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object a(Object obj) {
        // Every kind outside 0 to 28 falls into the default branch and casts first and second to
        // OneArgFunction and vh2.
        switch (this.kind) {
            case 0:
                SharedEventChannel channel = (SharedEventChannel) this.first;
                final ListenerContract pendingItem = (ListenerContract) this.second;
                Throwable cause = (Throwable) obj;
                // The Throwable argument is not read. The pending item is offered to the channel
                // with tryEmit, whatever the cause.
                channel.tryEmit(pendingItem);
                return Unit.INSTANCE;
            case 1:
                pc path = (pc) this.first;
                Effect brush = (Effect) this.second;
                Disposable2 onDrawWithContent = (Disposable2) obj;
                // a() runs before DrawScope.t, so the path is drawn after whatever a() draws.
                onDrawWithContent.a();
                DrawScope.t(onDrawWithContent, path, brush, 0.0f, null, 60);
                return Unit.INSTANCE;
            case 2:
                SourceAdapter outline = (SourceAdapter) this.first;
                Effect brush2 = (Effect) this.second;
                Disposable2 onDrawWithContent2 = (Disposable2) obj;
                onDrawWithContent2.a();
                // Works like kind 1, except that the path is the outline's source field, cast to
                // pc.
                DrawScope.t(onDrawWithContent2, (pc) outline.source, brush2, 0.0f, null, 60);
                return Unit.INSTANCE;
            case 3:
                DrawTransform node = (DrawTransform) this.first;
                final Disposable handle = (Disposable) this.second;
                Throwable cause3 = (Throwable) obj;
                ((bi2) node.i).j(handle);
                return Unit.INSTANCE;
            case 4:
                BooleanRef booleanHolder = (BooleanRef) this.first;
                BydFeatureSetter bydFeatureSetter = (BydFeatureSetter) this.second;
                File file = (File) obj;
                final BydCarPlayCallTool bydCarPlayCallTool = BydCarPlayCallTool.INSTANCE;
                file.getClass();
                Object parsed;
                try {
                    // Any read or parse failure becomes an x53, which is then replaced by the
                    // empty list EmptyItems.INSTANCE. A broken file then behaves like one with no fields and
                    // skips both updates below.
                    parsed = StringSearch.split(StringSearch.trim(FileUtils.readText(file)).toString(), new char[]{' '}, 0, 6);
                } catch (Throwable readError) {
                    parsed = new x53(readError);
                }
                List emptyList = EmptyItems.INSTANCE;
                if (parsed instanceof x53) {
                    parsed = emptyList;
                }
                List list = (List) parsed;
                // Field 1 goes to sn3.L with radix 10. A missing field or a null result gives 0,
                // which fails the longValue > 0 check below.
                String str = (String) CollectionUtils.getOrNull(1, list);
                Long startSeconds;
                long longValue = (str == null || (startSeconds = sn3.L(10, str)) == null) ? 0L : startSeconds;
                if (ObjectEquality.areEqual(CollectionUtils.firstOrNull(list), "cleanup")) {
                    // Nothing in this branch clears the flag, so once it is set it blocks the time
                    // update on this call and on later calls that share the same holder.
                    booleanHolder.value = true;
                }
                if (!booleanHolder.value && ObjectEquality.areEqual(CollectionUtils.firstOrNull(list), "active") && longValue > 0) {
                    // Elapsed call time, capped just below 100 hours
                    long l = mj2.l((System.currentTimeMillis() / 1000) - longValue, 0L, 359999L);
                    // Example: 3725 seconds gives hour 1, minute 2 and second 5. The cap value
                    // 359999 gives 99, 59 and 59.
                    bydFeatureSetter.setFeature((int) (l / 3600), "INSTRUMENT_CALL_TIME_HOUR_SET");
                    bydFeatureSetter.setFeature((int) ((l / 60) % 60), "INSTRUMENT_CALL_TIME_MINUTE_SET");
                    bydFeatureSetter.setFeature((int) (l % 60), "INSTRUMENT_CALL_TIME_SECOND_SET");
                }
                return Unit.INSTANCE;
            case 5:
                Context context = (Context) this.first;
                BooleanRef foundHolder = (BooleanRef) this.second;
                final String str2 = (String) obj;
                // A null string throws NullPointerException here, before any command runs.
                str2.getClass();
                String reply = TyrePressureMonitor.logger.executeCommand(context, str2);
                List list2 = ServiceProber.primaryCodes;
                // A null reply, or one that contains "Parcel(", leaves the flag
                // unset. The reply is returned in every case.
                if (reply != null && !StringSearch.contains(reply, "Parcel(", false)) {
                    // foundHolder is shared with the caller, so one acceptable reply out of
                    // several commands is enough to leave it true.
                    foundHolder.value = true;
                }
                return reply;
            case 6:
                final Context context2 = (Context) this.first;
                OneArgFunction logCallback = (OneArgFunction) this.second;
                ResultReceiver resultReceiver = (ResultReceiver) obj;
                // A null receiver throws NullPointerException before the reflective lookup starts.
                resultReceiver.getClass();
                try {
                    // Starts tethering through the hidden mService binder of ConnectivityManager
                    Field declaredField = ConnectivityManager.class.getDeclaredField("mService");
                    declaredField.setAccessible(true);
                    Object obj2 = declaredField.get(context2.getSystemService(ConnectivityManager.class));
                    if (obj2 == null) {
                        // A null service is turned into NoSuchMethodException, so it goes through
                        // the same catch path as a missing method.
                        throw new NoSuchMethodException("Connectivity service unavailable");
                    }
                    // getMethod needs the exact parameter types int, ResultReceiver, boolean and
                    // String. If the service has no such overload, NoSuchMethodException is thrown
                    // and caught below.
                    obj2.getClass().getMethod("startTethering", Integer.TYPE, ResultReceiver.class, Boolean.TYPE, String.class).invoke(obj2, 0, resultReceiver, Boolean.FALSE, context2.getPackageName());
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    InvocationTargetException invocationException = e instanceof InvocationTargetException ? (InvocationTargetException) e : null;
                    // For an InvocationTargetException the message describes the exception thrown
                    // inside the invoked method; otherwise it describes e itself.
                    Throwable targetException = invocationException != null ? invocationException.getTargetException() : null;
                    if (targetException == null) {
                        targetException = e;
                    }
                    String simpleName = targetException.getClass().getSimpleName();
                    String message = targetException.getMessage();
                    String str3 = simpleName.concat(message != null ? ": ".concat(StringSearch.take(100, message)) : "");
                    if (targetException != e) {
                        // Example: a SecurityException wrapped by reflection is logged as
                        // "InvocationTargetException caused by SecurityException: " plus at most
                        // 100 characters of its message.
                        str3 = Logger.concat(e.getClass().getSimpleName(), " caused by ", str3);
                    }
                    logCallback.a("car hotspot: Android start request failed ".concat(str3));
                    // The original exception, not the unwrapped cause, is rethrown unchecked after
                    // logging, so the caller sees the failure too.
                    throw sneakyThrow(e);
                }
            case 7:
                final Connection2 connection2 = (Connection2) this.first;
                final VideoSink videoSink = (VideoSink) this.second;
                Boolean allowed = (Boolean) obj;
                boolean booleanValue = allowed.booleanValue();
                CarPlayLink link = connection2.carPlayLink;
                DeliveryState delivery;
                if (link != null) {
                    VideoGateState gate = link.videoGate;
                    // The gate's lock makes setting allowed and reading the delivery state one
                    // step.
                    synchronized (gate) {
                        gate.allowed = allowed;
                        delivery = gate.delivery();
                    }
                } else {
                    // Without a link the gate is not touched, and the logged delivery state is
                    // QUEUED.
                    delivery = DeliveryState.QUEUED;
                }
                connection2.log("video in car allowed=" + booleanValue + " delivery=" + delivery);
                ((MainThreadVideoSink) videoSink).getClass();
                if (!booleanValue) {
                    // Only a denial posts a task here; allowing video posts nothing.
                    MainThreadVideoSink.handler.post(new DeadlineTask(17));
                }
                return Unit.INSTANCE;
            case 8:
                Connection2 connection22 = (Connection2) this.first;
                UsbDevice usbDevice = (UsbDevice) this.second;
                Result4 result4 = (Result4) obj;
                result4.getClass();
                if (result4 instanceof ConnectedState) {
                    try {
                        // openTransport runs inside the try, so if it fails the session is also
                        // closed and the error goes to fail.
                        connection22.startSession(((ConnectedState) result4).session, connection22.openTransport(usbDevice));
                    } catch (Throwable th2) {
                        ((ConnectedState) result4).session.close();
                        connection22.fail(th2, null);
                    }
                } else if (result4 instanceof FailedResult3) {
                    // A failed result is reported with its error, and the session is never
                    // started.
                    connection22.fail(((FailedResult3) result4).error, null);
                } else {
                    // Any other result type is reported, and null is returned instead of Unit.INSTANCE.
                    ErrorReporter.unexpectedBranch();
                    return null;
                }
                return Unit.INSTANCE;
            case 9:
                Connection2 connection23 = (Connection2) this.first;
                final AtomicInteger atomicInteger = (AtomicInteger) this.second;
                int intValue = ((Integer) obj).intValue();
                // The counter is shared across calls, so each call logs a count one higher than
                // the call before.
                connection23.log("mfi local signature count=" + atomicInteger.incrementAndGet() + " digestBytes=" + intValue);
                return Unit.INSTANCE;
            case 10:
                SessionStats sessionStats = (SessionStats) this.first;
                Connection2 connection24 = (Connection2) this.second;
                final String str4 = (String) obj;
                str4.getClass();
                // Counters change under the stats lock; the log call below runs outside it.
                synchronized (sessionStats) {
                    switch (str4) {
                        case "iap2 authentication accepted":
                            sessionStats.authenticated = true;
                            break;
                        case "iap2 tx=0x4301 carplay-start-session":
                            sessionStats.sessionStarts++;
                            // Only the first session start is timestamped through clock.b(); later
                            // starts only increase the count.
                            if (sessionStats.firstSessionStart == null) {
                                sessionStats.firstSessionStart = (Long) sessionStats.clock.b();
                                break;
                            }
                            break;
                        case "iap2 tx=0x5703 accessory-wifi-configuration":
                        case "iap2 tx=0x5703 post-transport accessory-wifi-configuration":
                            // Either of the two configuration messages adds one.
                            sessionStats.wifiConfigurations++;
                            break;
                    }
                }
                // Every message is logged, including ones that match no case.
                connection24.log(str4);
                return Unit.INSTANCE;
            case 11:
                final CarPlayHostActivity carPlayHostActivity = (CarPlayHostActivity) this.first;
                final ValueHolder valueHolder = (ValueHolder) this.second;
                final Surface surface = (Surface) obj;
                // Hands the activity, holder and surface to DispatchRunnable5 kind 9 on the UI
                // thread and returns without waiting for it.
                carPlayHostActivity.runOnUiThread(new DispatchRunnable5(carPlayHostActivity, valueHolder, surface, 9));
                return Unit.INSTANCE;
            case 12:
                HighlightNode highlightNode = (HighlightNode) this.first;
                Effect brush3 = (Effect) this.second;
                Disposable2 drawWithContent = (Disposable2) obj;
                drawWithContent.a();
                // The brush is drawn over the content only when selected or hovered is true.
                if (((Boolean) highlightNode.selected.getValue()).booleanValue() || ((Boolean) highlightNode.hovered.getValue()).booleanValue()) {
                    DrawScope.T(drawWithContent, brush3, 0L, 0L, 0.0f, null, 126);
                }
                return Unit.INSTANCE;
            case 13:
                final uu0 owner = (uu0) this.first;
                final ru0 entry = (ru0) this.second;
                b83 scope = (b83) obj;
                scope.getClass();
                // Calls owner.b with the scope and the captured entry; kind 27 does the same.
                owner.b.invoke(scope, entry);
                return Unit.INSTANCE;
            case 14:
                Context context3 = (DiPlayActivity) this.first;
                String str5 = (String) this.second;
                int intValue2 = ((Integer) obj).intValue();
                str5.getClass();
                Object saved = null;
                // Only the keys x, y and size are accepted; any other key reaches failRequirement
                // and nothing is saved.
                if (ArrayUtils.listOf(new String[]{"x", "y", "size"}).contains(str5)) {
                    // The value goes through mj2.k with the range 50 to 150 for size and 5 to 95
                    // for x and y, and is stored under the key "cluster_music_" plus the key, for
                    // example "cluster_music_size".
                    context3.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit().putInt("cluster_music_".concat(str5), mj2.k(intValue2, str5.equals("size") ? new ClosedIntRange(50, 150, 1) : new ClosedIntRange(5, 95, 1))).apply();
                    saved = Unit.INSTANCE;
                } else {
                    Logger3.failRequirement("Failed requirement.");
                }
                return saved;
            case 15:
                DiPlayActivity diPlayActivity = (DiPlayActivity) this.first;
                LinearLayout linearLayout = (LinearLayout) this.second;
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                ClosedIntRange intRange = AppPrefs.DEFAULT_RANGE;
                // apply() updates the in-memory preferences at once, so the new value is already
                // present when the settings are reapplied on the next line.
                diPlayActivity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit().putBoolean("audio_focus_enabled", booleanValue2).apply();
                diPlayActivity.applyAirPlaySettings();
                // The layout shows only while audio focus is enabled.
                linearLayout.setVisibility(booleanValue2 ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            case 16:
                DiPlayActivity diPlayActivity2 = (DiPlayActivity) this.first;
                AdbState adbState = (AdbState) this.second;
                LinearLayout linearLayout2 = (LinearLayout) obj;
                linearLayout2.getClass();
                ClosedIntRange intRange2 = AppPrefs.DEFAULT_RANGE;
                // The hotspot switch is added only in MANUAL connect mode.
                if (AppPrefs.getConnectMode(diPlayActivity2) == ConnectMode.MANUAL) {
                    DiPlayActionTask3 diPlayActionTask3 = new DiPlayActionTask3(6, diPlayActivity2);
                    DiPlayActionTask3 diPlayActionTask32 = new DiPlayActionTask3(7, diPlayActivity2);
                    SettingsPageBuilder settingsPageBuilder = new SettingsPageBuilder(25, diPlayActivity2);
                    diPlayActivity2.addFeatureSwitch(linearLayout2, R.string.auto_car_hotspot_title, R.string.auto_car_hotspot_description, diPlayActionTask3, new ReflectiveProvider(6), diPlayActionTask32, settingsPageBuilder);
                }
                // Any state other than READY shows the not-approved text.
                String adbStatusText = diPlayActivity2.getString(adbState == AdbState.READY ? R.string.adb_access_ready : R.string.adb_not_approved);
                adbStatusText.getClass();
                TextView adbStatusView = DiPlayActivity.createText(diPlayActivity2, adbStatusText, 14, diPlayActivity2.palette.secondaryText, 24);
                linearLayout2.addView(adbStatusView);
                diPlayActivity2.adbStatusView = adbStatusView;
                EnumValues permissions = AutoGrantPermission.entries;
                // The map's initial capacity comes from the number of permission entries, with a
                // floor of 16.
                int capacity = MapUtils.mapCapacity(CollectionSizes.sizeOrDefault(permissions));
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                for (Object obj3 : permissions) {
                    // Each permission's granted state is recorded in entry order.
                    linkedHashMap.put(obj3, Boolean.valueOf(((AutoGrantPermission) obj3).isGranted(diPlayActivity2)));
                }
                Collection<Boolean> values = linkedHashMap.values();
                boolean allGranted = true;
                // An empty values collection leaves allGranted true, so with no entries the ready
                // label is shown.
                if (!(values instanceof Collection) || !values.isEmpty()) {
                    Iterator<Boolean> it = values.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (!it.next().booleanValue()) {
                            // The loop stops at the first permission that is not granted.
                            allGranted = false;
                            break;
                        }
                    }
                }
                if (!allGranted) {
                    String applyLabel = diPlayActivity2.getString(R.string.btn_auto_apply_permissions);
                    applyLabel.getClass();
                    // If any permission is missing, an action row is added that runs
                    // PermissionAction kind 25 when used.
                    linearLayout2.addView(diPlayActivity2.createActionRow(new PermissionAction(25, diPlayActivity2), applyLabel, false), diPlayActivity2.rowParams(8, 54));
                } else {
                    String readyLabel = diPlayActivity2.getString(R.string.btn_permissions_ready);
                    readyLabel.getClass();
                    TextView readyView = DiPlayActivity.createText(diPlayActivity2, readyLabel, 14, diPlayActivity2.palette.success, 24);
                    // The ready label gets 6 dp of padding above and 4 dp below.
                    readyView.setPadding(0, diPlayActivity2.dp(6), 0, diPlayActivity2.dp(4));
                    linearLayout2.addView(readyView);
                }
                return Unit.INSTANCE;
            case 17:
                SharedEventChannel channel2 = (SharedEventChannel) this.first;
                final ListenerContract pendingItem2 = (ListenerContract) this.second;
                Throwable cause17 = (Throwable) obj;
                channel2.tryEmit(pendingItem2);
                return Unit.INSTANCE;
            case 18:
                HandlerDispatcher handlerContext = (HandlerDispatcher) this.first;
                final Runnable block = (Runnable) this.second;
                Throwable cause18 = (Throwable) obj;
                // Removes the pending block from the handler's queue; the cause is not read.
                handlerContext.j.removeCallbacks(block);
                return Unit.INSTANCE;
            case 19:
                UsbReader usbReader = (UsbReader) this.first;
                UsbRequest usbRequest = (UsbRequest) this.second;
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                byteBuffer.getClass();
                // Returns whatever submit returns for this request and buffer; kind 24 does the
                // same.
                return usbReader.requests.submit(usbRequest, byteBuffer);
            case 20:
                String str6 = (String) this.first;
                SatelliteFix satelliteFix = (SatelliteFix) this.second;
                NmeaSentenceBuilder nmeaSentenceBuilder = (NmeaSentenceBuilder) obj;
                nmeaSentenceBuilder.getClass();
                nmeaSentenceBuilder.setInt(0, 3);
                // The same string is written to fields 1, 6 and 8.
                nmeaSentenceBuilder.setString(1, str6);
                nmeaSentenceBuilder.addInt(2, 2);
                nmeaSentenceBuilder.setString(6, str6);
                nmeaSentenceBuilder.setString(8, str6);
                int[] fixValues = satelliteFix.values;
                // Only indices 0 and 1 are read, so values must hold at least two entries.
                for (int index = 0; index < 2; index++) {
                    nmeaSentenceBuilder.addInt(11, fixValues[index]);
                }
                return Unit.INSTANCE;
            case 21:
                UsbPermissionWatcher permissionWatcher = (UsbPermissionWatcher) this.first;
                CallbackDispatcher permissionCallback = (CallbackDispatcher) this.second;
                Intent intent = (Intent) obj;
                intent.getClass();
                Object permissionResult = null;
                // Intents with any other action are ignored.
                if (ObjectEquality.areEqual(intent.getAction(), permissionWatcher.permissionAction)) {
                    // On API 33 and later the device is read through the typed helper; earlier
                    // releases use the untyped getParcelableExtra.
                    UsbDevice usbDeviceOrNull = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? (UsbDevice) TextAndIntentHelpers.getUsbDevice(intent) : (UsbDevice) intent.getParcelableExtra("device");
                    if (usbDeviceOrNull != null && permissionWatcher.deviceFilter.matches(usbDeviceOrNull.getVendorId(), usbDeviceOrNull.getProductId())) {
                        // The permission extra defaults to false, so an intent without it counts
                        // as denied.
                        permissionResult = intent.getBooleanExtra("permission", false) ? new UsbPermissionGranted(usbDeviceOrNull) : new DeniedDevice(usbDeviceOrNull);
                    }
                }
                if (permissionResult != null) {
                    // The callback runs only for a matching action and a device that passes the
                    // filter.
                    permissionCallback.a(permissionResult);
                }
                return Unit.INSTANCE;
            case 22:
                UsbPermissionWatcher attachWatcher = (UsbPermissionWatcher) this.first;
                UnaryFunction attachCallback = (UnaryFunction) this.second;
                Intent intent2 = (Intent) obj;
                intent2.getClass();
                UsbDevice attachedDevice = null;
                if (ObjectEquality.areEqual(intent2.getAction(), "android.hardware.usb.action.USB_DEVICE_ATTACHED")) {
                    UsbDevice usbDeviceOrNull2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? (UsbDevice) TextAndIntentHelpers.getUsbDevice(intent2) : (UsbDevice) intent2.getParcelableExtra("device");
                    // A device that fails the vendor and product filter is dropped, so the
                    // callback only ever receives matching devices.
                    attachedDevice = (usbDeviceOrNull2 == null || !attachWatcher.deviceFilter.matches(usbDeviceOrNull2.getVendorId(), usbDeviceOrNull2.getProductId())) ? null : usbDeviceOrNull2;
                }
                if (attachedDevice != null) {
                    attachCallback.invoke(attachedDevice);
                }
                return Unit.INSTANCE;
            case 23:
                ClusterMapSurface mapEmbedClient = (ClusterMapSurface) this.first;
                MapEmbedService mapEmbedService = (MapEmbedService) this.second;
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                // The placeholder hides while the stream is active and shows again when the
                // stream stops.
                mapEmbedClient.placeholderView.setVisibility(booleanValue3 ? View.GONE : View.VISIBLE);
                Messenger messenger = mapEmbedClient.messenger;
                Bundle bundle = new Bundle();
                bundle.putBoolean("streamActive", booleanValue3);
                // The stream state goes to the service as message 102, together with the client's
                // messenger.
                mapEmbedService.sendMessage(messenger, 102, bundle);
                return Unit.INSTANCE;
            case 24:
                UsbReader usbTransport = (UsbReader) this.first;
                UsbRequest usbRequest2 = (UsbRequest) this.second;
                ByteBuffer byteBuffer2 = (ByteBuffer) obj;
                byteBuffer2.getClass();
                return usbTransport.requests.submit(usbRequest2, byteBuffer2);
            case 25:
                Job job = (Job) this.first;
                CompletionWaiter waiter = (CompletionWaiter) this.second;
                Completion completion = (Completion) obj;
                // job.cancel(null) runs before the waiter receives the completion.
                job.cancel(null);
                waiter.c(completion);
                return Unit.INSTANCE;
            case 26:
                OffsetNode offsetNode = (OffsetNode) this.first;
                Placeable placeable = (Placeable) this.second;
                PlacementScope placementScope = (PlacementScope) obj;
                // When z is set, the right-to-left placement call is used. Both calls take v and w
                // after converting them with P.
                if (offsetNode.z) {
                    PlacementScope.drawOffsetRtl(placementScope, placeable, placementScope.P(offsetNode.v), placementScope.P(offsetNode.w));
                } else {
                    PlacementScope.drawOffset(placementScope, placeable, placementScope.P(offsetNode.v), placementScope.P(offsetNode.w));
                }
                return Unit.INSTANCE;
            case 27:
                final uu0 owner2 = (uu0) this.first;
                final ru0 entry2 = (ru0) this.second;
                b83 scope2 = (b83) obj;
                scope2.getClass();
                owner2.b.invoke(scope2, entry2);
                return Unit.INSTANCE;
            case 28:
                CallbackDispatcher leaseLogger = (CallbackDispatcher) this.first;
                Object lease = this.second;
                ScanContext wifiScanPause = (ScanContext) obj;
                wifiScanPause.getClass();
                // The lease is removed before cleanUp runs, so cleanUp runs with this lease no
                // longer in pausers, and its result is logged.
                wifiScanPause.pausers.remove(lease);
                leaseLogger.a("Wi-Fi scan pause lease released; cleanup ok=" + wifiScanPause.cleanUp());
                return Unit.INSTANCE;
            default:
                OneArgFunction target = (OneArgFunction) this.first;
                vh2 listener = (vh2) this.second;
                // target always gets the value first; the listener is optional and is called only
                // when it is not null.
                target.a(obj);
                if (listener != null) {
                    listener.a(obj);
                }
                return Unit.INSTANCE;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the exception is thrown unchanged and the
        // declared return is never reached.
        throw (T) thrown;
    }
}
