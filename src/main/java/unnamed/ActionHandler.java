/*
 * Wraps one referenced member per kind value as a single-argument function. invoke casts the input
 * and the stored receiver to the types that kind expects, then calls into them. Most kinds forward
 * to a single method and return Unit.INSTANCE. A few do real work inline: squaring artwork and
 * matching a palette, ambient-light hysteresis, building the wheel-key settings page, picking a
 * video decoder, waiting on an iAP2 link, and mapping hardware keys to text-editing actions. Kinds
 * 23 and 27 go through the two private helpers, and since receiver and kind are fixed at
 * construction, one instance always takes the same branch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Surface;
import android.widget.LinearLayout;

import com.evvelin.xcertplay.CarPlayHostActivity;
import com.evvelin.xcertplay.DiPlayActivity;
import com.evvelin.xcertplay.WheelKeyService;
import com.ralbetia.app.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A function object bound to one receiver. The receiver's runtime type must match the cast that
 * the chosen kind performs, or invoke throws ClassCastException.
 */
public final class ActionHandler extends MethodReference implements Function1 {
    /**
     * Selects the branch taken in invoke. It is set once in the constructor and never changes.
     */
    public final int kind;

    /**
     * Everything except kind goes to MethodReference. The super call takes flags before owner and
     * receiver, which is a different order from this constructor's parameter list.
     */
    public ActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    /**
     * Sends an unhandledURL request over the RemoteUrlClient session and blocks the calling thread
     * for up to 10 seconds. The answer arrives when the future stored in pending under the request
     * id is completed. Returns a KeyedBlob of status code, body bytes and redirect location.
     * Returns null when no session is open, when the wait times out or fails, or when the answer
     * is null.
     */
    private final Object requestRemoteUrl(Object input) {
        Map response;
        Map headers;
        Object location;
        String url = (String) input;
        // getClass() forces a NullPointerException on a null URL before any request id is taken or
        // anything is sent.
        url.getClass();
        RemoteUrlClient remoteUrlClient = (RemoteUrlClient) this.receiver;
        remoteUrlClient.getClass();
        // A null sessionId means no session is open. The method then returns null without
        // allocating a request id or registering a future.
        Long sessionId = RemoteUrlClient.sessionId;
        if (sessionId != null) {
            long session = sessionId.longValue();
            // getAndIncrement gives each call a distinct id, so concurrent requests each wait on
            // their own future.
            long requestId = RemoteUrlClient.requestIds.getAndIncrement();
            CompletableFuture future = new CompletableFuture();
            ConcurrentHashMap pending = RemoteUrlClient.pending;
            // The future is registered before the request is sent, so an answer that comes back at
            // once still finds its entry.
            pending.put(Long.valueOf(requestId), future);
            // The request echoes the id back under FCUP_Response_RequestID so the reply can be
            // matched to this future. It marks the request as not a content-key request, and item
            // carries the client's uuid.
            RemoteUrlClient.send(session, MapUtils.ofPairs(new ValuePair("type", "unhandledURL"), new ValuePair("kind", "request"), new ValuePair("request", MapUtils.ofPairs(new ValuePair("FCUP_Response_URL", url), new ValuePair("FCUP_Response_IsContentKeyRequest", Boolean.FALSE), new ValuePair("FCUP_Response_RequestID", Long.valueOf(requestId)))), new ValuePair("item", MapUtils.ofPairs(new ValuePair("uuid", RemoteUrlClient.uuid)))));
            // Only the URL scheme is logged, not the full URL.
            Log.i("DiPlay-Video", "asked the iPhone to load a " + Uri.parse(url).getScheme() + " URL request=" + requestId);
            try {
                // Any exception from get is logged and turned into a null response. This covers a
                // TimeoutException after 10 seconds, an interruption, and a future completed
                // exceptionally.
                response = (Map) future.get(10L, TimeUnit.SECONDS);
            } catch (Exception e) {
                Log.w("DiPlay-Video", "no iPhone answer for request=" + requestId);
                response = null;
            } finally {
                // The entry is removed in finally on every path. A timed-out request therefore
                // does not linger in pending, and a late answer finds no future to complete.
                pending.remove(Long.valueOf(requestId));
            }
            if (response == null) {
                return null;
            }
            // Each field of the answer is checked by type. A missing or wrongly typed value
            // becomes null instead of throwing a ClassCastException.
            Object headersValue = response.get("FCUP_Response_Headers");
            if (headersValue instanceof Map) {
                headers = (Map) headersValue;
            } else {
                headers = null;
            }
            Object statusValue = response.get("FCUP_Response_StatusCode");
            Number number = null;
            if (statusValue instanceof Number) {
                number = (Number) statusValue;
            }
            // Any Number is narrowed with intValue, so a Long 302 becomes 302 and a fractional
            // value is truncated. A non-numeric status gives a null statusCode.
            Integer statusCode = number != null ? Integer.valueOf(number.intValue()) : null;
            Object dataValue = response.get("FCUP_Response_Data");
            byte[] data = dataValue instanceof byte[] ? (byte[]) dataValue : null;
            // Map keys are matched exactly, so the redirect target is tried as Location first and
            // then as location. Any other casing is not found.
            if (headers != null) {
                location = headers.get("Location");
            } else {
                location = null;
            }
            if (location == null) {
                if (headers != null) {
                    location = headers.get("location");
                } else {
                    location = null;
                }
            }
            // The location is passed only when it is a String. For example, headers {location:
            // "/a"} with status 302 give KeyedBlob(302, data, "/a").
            return new KeyedBlob(statusCode, data, location instanceof String ? (String) location : null);
        }
        return null;
    }

    /**
     * Handles a SeekEvent by launching a PlaybackSeekJob on the StateScope's coroutine scope, but
     * only when a primary PlaybackTarget is present. With no target the seek is dropped, and in
     * both cases the method returns Unit right after.
     */
    private final Object onPlaybackSeek(Object input) {
        long positionMillis = ((SeekEvent) input).positionMillis;
        StateScope stateScope = (StateScope) this.receiver;
        stateScope.getClass();
        // The target is read once here and handed to the job, so the job works with this value
        // even if PresetHolder.primary changes later.
        PlaybackTarget playbackTarget = (PlaybackTarget) ThemeUtils.currentValueOf(stateScope, PresetHolder.primary);
        if (playbackTarget != null) {
            // The offset provider and the job are given the same scope and positionMillis, so both
            // work from one seek position.
            AnchorOffsetProvider anchorOffsetProvider = new AnchorOffsetProvider(stateScope, positionMillis);
            AtomicQueueSynchronizer.launch$default(stateScope.coroutineScope(), null, null, new PlaybackSeekJob(stateScope, positionMillis, playbackTarget, anchorOffsetProvider, null), 3);
        }
        return Unit.INSTANCE;
    }

    // Dispatches to the referenced member selected by kind.
    @Override
    public final Object invoke(Object input) {
        // Kinds 0 to 28 but 5 have their own branches. Any other value, not just 29, falls through
        // to the key-event branch.
        switch (this.kind) {
            // Kinds 0, 1 and 3 do the same thing: they log the string on the Connection2 receiver.
            // A null string throws at getClass before anything is logged.
            case 0: {
                String text = (String) input;
                text.getClass();
                ((Connection2) this.receiver).log(text);
                return Unit.INSTANCE;
            }
            case 1: {
                String text = (String) input;
                text.getClass();
                ((Connection2) this.receiver).log(text);
                return Unit.INSTANCE;
            }
            // Hands a ConfigPacket to the Connection2 receiver's applyConfig. A null packet throws
            // first.
            case 2: {
                ConfigPacket configPacket = (ConfigPacket) input;
                configPacket.getClass();
                ((Connection2) this.receiver).applyConfig(configPacket);
                return Unit.INSTANCE;
            }
            case 3: {
                String text = (String) input;
                text.getClass();
                ((Connection2) this.receiver).log(text);
                return Unit.INSTANCE;
            }
            // Hands a received Frame2 to the receiver's handleFrame. A null frame throws first.
            case 4: {
                Frame2 frame = (Frame2) input;
                frame.getClass();
                ((Connection2) this.receiver).handleFrame(frame);
                return Unit.INSTANCE;
            }
            // Reacts to a new cluster SidePanelState and stores it in mapState. When the cluster
            // map is disabled it releases the activity. When it is enabled it refreshes the
            // display and, in mode 2 with no cached session, may schedule a restart whenever the
            // instrument's window size disagrees with the requested stream.
            case 6: {
                SidePanelState sidePanelState = (SidePanelState) input;
                sidePanelState.getClass();
                CarPlayHostActivity activity = (CarPlayHostActivity) this.receiver;
                // previousState is captured before mapState is overwritten a few lines down. The
                // window and visibility comparisons below need the old value.
                SidePanelState previousState = activity.mapState;
                // The log line is written only when the state differs, so repeated identical
                // updates do not flood the diagnostics.
                if (!sidePanelState.equals(previousState)) {
                    ClusterMode clusterMode = sidePanelState.theme;
                    boolean mapVisible = sidePanelState.mapVisible;
                    boolean smallWindow = sidePanelState.smallWindow;
                    activity.logDiagnostic("Cluster map: detected theme=" + clusterMode + " mapVisible=" + mapVisible + " smallWindow=" + smallWindow);
                }
                activity.mapState = sidePanelState;
                PrefsSource prefsSource = AppPrefs.source;
                // With the cluster map disabled in prefs, release is called on every state update,
                // not only on the first one.
                if (!AppPrefs.isClusterMapEnabled(activity)) {
                    activity.release();
                } else {
                    activity.updateClusterDisplay();
                    // The restart logic runs only in cluster map mode 2 and only while
                    // cachedSession is null.
                    if (AppPrefs.clusterMapMode(activity) == 2 && activity.cachedSession == null) {
                        boolean wasSmallWindow = previousState.smallWindow;
                        boolean isSmallWindow = sidePanelState.smallWindow;
                        // Only a change of smallWindow or of mapVisible between the old and new
                        // state goes any further.
                        if (wasSmallWindow != isSmallWindow || previousState.mapVisible != sidePanelState.mapVisible) {
                            // When the map has just been covered, the stream keeps its current
                            // size and the event is only logged.
                            if (!sidePanelState.mapVisible) {
                                activity.logDiagnostic("Cluster map: map covered; keeping the stream at smallWindow=" + activity.cachedCarPlayFlag);
                            } else {
                                activity.logDiagnostic("Cluster map: instrument switched to " + (isSmallWindow ? "small" : "full") + " window; stream requested=" + activity.cachedCarPlayFlag);
                                CarPlaySession carPlaySession = CarPlaySession.INSTANCE;
                                // Nothing is rescheduled unless the CarPlaySession has started.
                                if (CarPlaySession.isStarted) {
                                    Boolean requested = activity.cachedCarPlayFlag;
                                    boolean smallWindow = sidePanelState.smallWindow;
                                    // Example: previous {mapVisible true, smallWindow false}, new
                                    // {true, true}, cachedCarPlayFlag false. The requested false
                                    // differs from the new true and the size changed, so a retry
                                    // is scheduled with reason "Cluster small-window navi on". A
                                    // null requested flag never triggers a retry.
                                    if (requested != null && sidePanelState.mapVisible && !requested.equals(Boolean.valueOf(smallWindow)) && (!previousState.mapVisible || previousState.smallWindow != smallWindow)) {
                                        String reason = "Cluster small-window navi ".concat(sidePanelState.smallWindow ? "on" : "off");
                                        // The same reason string is passed as both the first and
                                        // the third argument.
                                        activity.scheduleStartupRetry(reason, null, reason);
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Handles a change in whether the home screen is in front and stores the Boolean in
            // cachedPortraitFlag before deciding what to show.
            case 7: {
                Boolean inFront = (Boolean) input;
                boolean homeInFront = inFront.booleanValue();
                CarPlayHostActivity activity = (CarPlayHostActivity) this.receiver;
                activity.cachedPortraitFlag = inFront;
                activity.logDiagnostic("Centre map: home screen ".concat(homeInFront ? "in front" : "not in front"));
                PrefsSource prefsSource = AppPrefs.source;
                // center_map_auto_hide defaults to true. With auto-hide off, the home-screen
                // monitor is stopped and the centre map is shown regardless of homeInFront. With
                // auto-hide on, the card is hidden when home is not in front and shown when it is.
                if (!activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getBoolean("center_map_auto_hide", true)) {
                    HomeScreenMonitor homeScreenMonitor = activity.displayConfig;
                    if (homeScreenMonitor != null) {
                        homeScreenMonitor.stop();
                    }
                    // The centre map is shown only outside interactive mode and only while
                    // CenterMapCard does not report the app in the foreground. The same guard is
                    // repeated in the auto-hide branch below.
                    if (!activity.interactiveMode && !CenterMapCard.isAppInForeground()) {
                        activity.showCenterMap2();
                    }
                } else if (!homeInFront) {
                    CenterMapCard.hideCard();
                } else if (!activity.interactiveMode && !CenterMapCard.isAppInForeground()) {
                    activity.showCenterMap2();
                }
                return Unit.INSTANCE;
            }
            // Passes the surface to DeviceCheck under the tag card, without a null check. A null
            // surface is logged as the mirror having stopped.
            case 8: {
                Surface surface = (Surface) input;
                CarPlayHostActivity activity = (CarPlayHostActivity) this.receiver;
                activity.getClass();
                DeviceCheck.setSurface(surface, "card");
                activity.logDiagnostic(surface != null ? "Centre map: mirroring the dashboard stream" : "Centre map: mirror stopped");
                return Unit.INSTANCE;
            }
            // Kinds 9, 10 and 11 all call log(address, true) on the AirPlayConnection receiver. A
            // null address throws before the call.
            case 9: {
                String address = (String) input;
                address.getClass();
                AirPlayConnection airPlayConnection = (AirPlayConnection) this.receiver;
                airPlayConnection.getClass();
                airPlayConnection.log(address, true);
                return Unit.INSTANCE;
            }
            case 10: {
                String address = (String) input;
                address.getClass();
                AirPlayConnection airPlayConnection = (AirPlayConnection) this.receiver;
                airPlayConnection.getClass();
                airPlayConnection.log(address, true);
                return Unit.INSTANCE;
            }
            case 11: {
                String address = (String) input;
                address.getClass();
                AirPlayConnection airPlayConnection = (AirPlayConnection) this.receiver;
                airPlayConnection.getClass();
                airPlayConnection.log(address, true);
                return Unit.INSTANCE;
            }
            // Turns image bytes into a square artwork bitmap of at most 384 px, plus a palette
            // index taken from a 24×24 thumbnail. Returns null for empty input, for bytes that do
            // not decode, or for an image with a side outside 1 to 8192 px.
            case 12: {
                byte[] data = (byte[]) input;
                data.getClass();
                ((MediaKeyManager) this.receiver).getClass();
                Bitmap bitmap = null;
                // An empty array skips decoding altogether and reaches the null return at the end.
                if (data.length != 0) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The bounds-only pass reads the size without allocating pixels, so images
                    // that are too large are rejected cheaply.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeByteArray(data, 0, data.length, options);
                    // Each side must be 1 to 8192 px. A failed bounds decode leaves outWidth and
                    // outHeight at -1, which also fails this test.
                    if (1 <= options.outWidth && options.outWidth < 8193 && 1 <= options.outHeight && options.outHeight < 8193) {
                        // Downsample by powers of two until the longer side is at most 768 px.
                        int sampleSize = 1;
                        // Example: a 3000×2000 image takes sampleSize through 1, 2 and 4. Since
                        // 3000/4 = 750 is not above 768, the loop stops and the image decodes at
                        // about 750×500.
                        while (Math.max(options.outWidth, options.outHeight) / sampleSize > 768) {
                            sampleSize *= 2;
                        }
                        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                        decodeOptions.inSampleSize = sampleSize;
                        // The full decode can still return null for corrupt data. In that case
                        // bitmap stays null and the method returns null.
                        Bitmap decoded = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
                        if (decoded != null) {
                            int max = Math.max(decoded.getWidth(), decoded.getHeight());
                            // A bitmap that is already square and at most 384 px is kept as it is.
                            // Any other bitmap is drawn centred into a new square.
                            if (decoded.getWidth() != decoded.getHeight() || max > 384) {
                                // Fit into a centred square of at most 384 px.
                                int min = Math.min(max, 384);
                                // Example: decoded 750×500 gives max 750, min 384 and scale 0.512,
                                // so width 384, height 256, left 0 and top 64. The picture sits
                                // centred in a 384×384 square with transparent bands above and
                                // below. A 200×100 image keeps scale 1 inside a 200×200 square.
                                float scale = (float) min / max;
                                int width = AmbientSettingsSource.roundToInt(decoded.getWidth() * scale);
                                // Clamping to 1 stops a very thin image from producing a zero-size
                                // destination rectangle.
                                if (width < 1) {
                                    width = 1;
                                }
                                int height = AmbientSettingsSource.roundToInt(decoded.getHeight() * scale);
                                if (height < 1) {
                                    height = 1;
                                }
                                int left = (min - width) / 2;
                                int top = (min - height) / 2;
                                Bitmap square = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
                                square.getClass();
                                // A null source Rect draws the whole decoded bitmap. Paint flag 2
                                // is Paint.FILTER_BITMAP_FLAG, which makes the scaling filtered.
                                new Canvas(square).drawBitmap(decoded, (Rect) null, new Rect(left, top, width + left, height + top), new Paint(2));
                                bitmap = square;
                            } else {
                                bitmap = decoded;
                            }
                            // The intermediate decode is recycled only when a new square replaced
                            // it. Otherwise it is the bitmap being returned.
                            if (bitmap != decoded) {
                                decoded.recycle();
                            }
                        }
                    }
                }
                if (bitmap != null) {
                    // The 24×24 thumbnail exists only for the palette match. The scaled != bitmap
                    // check below keeps the returned bitmap from being recycled in case both are
                    // the same object.
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 24, 24, true);
                    scaled.getClass();
                    Integer paletteIndex;
                    try {
                        // The array holds 576 = 24 × 24 ints, and getPixels fills it row by row
                        // with a stride of 24.
                        int[] pixels = new int[576];
                        scaled.getPixels(pixels, 0, 24, 0, 0, 24, 24);
                        // If the match throws, the finally still recycles the thumbnail and the
                        // exception propagates without a result.
                        paletteIndex = PaletteMatcher.matchPaletteIndex(pixels);
                    } finally {
                        if (scaled != bitmap) {
                            scaled.recycle();
                        }
                    }
                    return new ArtworkResult(bitmap, paletteIndex);
                }
                return null;
            }
            // Feeds an ambient light reading into a ScheduleTask. The reading is ignored unless
            // the schedule is active, its sensor is registered and its mode is AMBIENT.
            case 13: {
                float floatValue = ((Number) input).floatValue();
                ScheduleTask scheduleTask = (ScheduleTask) this.receiver;
                DispatchRunnable2 dispatchTask = scheduleTask.dispatchTask;
                Chunk handlerHolder = scheduleTask.handlerHolder;
                if (scheduleTask.active && scheduleTask.sensorRegistered && scheduleTask.mode == ScheduleType.AMBIENT) {
                    // Hysteresis around the threshold; null when the reading gives no new state.
                    Boolean result = null;
                    // NaN, infinities and negative readings fail this test and leave result null.
                    // Math.abs(NaN) <= Float.MAX_VALUE is false.
                    if (Math.abs(floatValue) <= Float.MAX_VALUE && !(floatValue < 0.0f)) {
                        boolean wasAbove = scheduleTask.wasAbove;
                        // Example with threshold 50: when wasAbove is false, a reading of 30 gives
                        // TRUE. When wasAbove is true, 60 gives FALSE. A reading that does not
                        // cross in the expected direction gives null.
                        if (!wasAbove && floatValue < scheduleTask.threshold.value) {
                            result = Boolean.TRUE;
                        } else if (wasAbove && floatValue >= scheduleTask.threshold.value) {
                            result = Boolean.FALSE;
                        }
                    }
                    // Only a result that differs from lastResult cancels the pending dispatch.
                    // Repeating the same result leaves any scheduled dispatch in place, and a
                    // change to null cancels without scheduling anything new.
                    if (!ObjectEquality.equal(result, scheduleTask.lastResult)) {
                        DispatchRunnable2 pendingTask = scheduleTask.dispatchTask;
                        ((Handler) handlerHolder.payload).removeCallbacks(pendingTask);
                        scheduleTask.lastResult = result;
                        if (result != null) {
                            int delaySeconds = scheduleTask.delaySeconds;
                            // A delay of 0 runs the dispatch at once on the calling thread.
                            // Otherwise it is posted on the Handler, so for example 5 seconds
                            // becomes 5000 ms.
                            if (delaySeconds == 0) {
                                dispatchTask.run();
                            } else {
                                ((Handler) handlerHolder.payload).postDelayed(dispatchTask, delaySeconds * 1000L);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Kinds 14, 17 and 19 all pass the boolean to applyFlag on the DiPlayActivity. A null
            // Boolean throws on unboxing.
            case 14: {
                DiPlayActivity diPlayActivity = (DiPlayActivity) this.receiver;
                diPlayActivity.applyFlag(((Boolean) input).booleanValue());
                return Unit.INSTANCE;
            }
            // Fills the given LinearLayout with the wheel-key settings in a fixed order. The order
            // is: service status and setup rows when needed, the Siri key switch and role, the
            // external controller switch, then the map-zoom and joystick switches, the zoom
            // behaviour choice, and one role row per key.
            case 15: {
                LinearLayout linearLayout = (LinearLayout) input;
                linearLayout.getClass();
                DiPlayActivity diPlayActivity = (DiPlayActivity) this.receiver;
                diPlayActivity.getClass();
                boolean hasWheelInput = VehicleDisplayHelper.hasWheelInput(diPlayActivity);
                boolean isWheelAllowed = diPlayActivity.isWheelAllowed();
                // wheelFeatures is true when the joystick is on, or when wheel use is allowed and
                // map zoom is on.
                boolean wheelFeatures = WheelCapabilities.isJoystickEnabled(diPlayActivity) || (isWheelAllowed && WheelCapabilities.isMapZoomEnabled(diPlayActivity));
                // The service status block appears when the wheel key service is needed or any
                // wheel feature is on.
                if (WheelCapabilities.needsWheelKeyService(diPlayActivity) || wheelFeatures) {
                    WheelKeyService wheelKeyService = WheelKeyService.activeService;
                    boolean serviceRunning = AccessibilityWheelHelper.isServiceRunning();
                    int statusRes;
                    // The status text reads on when the service is running, starting when
                    // AccessibilityWheelHelper reports it starting, and off otherwise. The success
                    // colour is used only when it is running.
                    if (serviceRunning) {
                        statusRes = R.string.wheel_keys_service_on;
                    } else if (AccessibilityWheelHelper.isServiceStarting(diPlayActivity)) {
                        statusRes = R.string.wheel_keys_service_starting;
                    } else {
                        statusRes = R.string.wheel_keys_service_off;
                    }
                    String status = diPlayActivity.getString(statusRes);
                    status.getClass();
                    DiPlayPalette diPlayPalette = diPlayActivity.palette;
                    linearLayout.addView(DiPlayActivity.createText(diPlayActivity, status, 14, serviceRunning ? diPlayPalette.success : diPlayPalette.secondaryText, 24));
                    // When the service is not running, two action rows follow, backed by
                    // DiPlayActionTask kinds 26 and 27. They are labelled with the
                    // wheel_keys_enable_adb and wheel_keys_open_settings strings.
                    if (!serviceRunning) {
                        String enableAdb = diPlayActivity.getString(R.string.wheel_keys_enable_adb);
                        enableAdb.getClass();
                        BaselineTextView createButton = diPlayActivity.createActionRow(new DiPlayActionTask(26, diPlayActivity), enableAdb, false);
                        createButton.clickable = true;
                        createButton.setText(enableAdb);
                        // The first row and its layout params go to HashUtil.addViewAndGetString.
                        // Its result labels the second row, which is added with the same row
                        // params.
                        String openSettings = HashUtil.addViewAndGetString(linearLayout, createButton, diPlayActivity.rowParams(10, 56), diPlayActivity, R.string.wheel_keys_open_settings);
                        linearLayout.addView(diPlayActivity.createActionRow(new DiPlayActionTask(27, diPlayActivity), openSettings, false), diPlayActivity.rowParams(10, 56));
                    }
                }
                String siriKey = diPlayActivity.getString(R.string.wheel_siri_key);
                // siri_key in the diplay_wheel_map_zoom prefs defaults to false. The key is read
                // again just below to decide whether the Siri role row is added.
                diPlayActivity.addSwitchRow(linearLayout, siriKey, HashUtil.formatString(R.string.wheel_siri_key_description, diPlayActivity, siriKey), diPlayActivity.getSharedPreferences("diplay_wheel_map_zoom", Context.MODE_PRIVATE).getBoolean("siri_key", false), true, new SettingsPageBuilder(11, diPlayActivity));
                if (diPlayActivity.getSharedPreferences("diplay_wheel_map_zoom", Context.MODE_PRIVATE).getBoolean("siri_key", false)) {
                    ButtonSource wheelKey = ButtonSource.SIRI;
                    String siriRole = diPlayActivity.getString(R.string.wheel_key_role_siri);
                    siriRole.getClass();
                    diPlayActivity.addRoleRow(linearLayout, wheelKey, siriRole);
                }
                String externalController = diPlayActivity.getString(R.string.settings_external_controller);
                String externalControllerDescription = HashUtil.formatString(R.string.settings_external_controller_description, diPlayActivity, externalController);
                PrefsSource prefsSource = AppPrefs.source;
                diPlayActivity.addSwitchRow(linearLayout, externalController, externalControllerDescription, diPlayActivity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getBoolean("external_controller", false), true, new ToggleCallback(3, diPlayActivity));
                // The map-zoom and joystick block appears only when the device has wheel input,
                // wheel use is allowed, or the joystick is already on.
                if (hasWheelInput || isWheelAllowed || WheelCapabilities.isJoystickEnabled(diPlayActivity)) {
                    // isWheelAllowed is queried again here instead of reusing the earlier value,
                    // and the map-zoom switch appears only when it is true.
                    boolean isWheelAllowed2 = diPlayActivity.isWheelAllowed();
                    if (isWheelAllowed2) {
                        String mapZoom = diPlayActivity.getString(R.string.wheel_map_zoom);
                        diPlayActivity.addSwitchRow(linearLayout, mapZoom, HashUtil.formatString(R.string.wheel_map_zoom_description, diPlayActivity, mapZoom), diPlayActivity.getSharedPreferences("diplay_wheel_map_zoom", Context.MODE_PRIVATE).getBoolean("enabled", false), true, new SettingsCallback(24, diPlayActivity));
                    }
                    String joystick = diPlayActivity.getString(R.string.wheel_joystick);
                    diPlayActivity.addSwitchRow(linearLayout, joystick, HashUtil.formatString(R.string.wheel_joystick_description, diPlayActivity, joystick), WheelCapabilities.isJoystickEnabled(diPlayActivity), true, new SettingsCallback(25, diPlayActivity));
                    // These two flags decide which extra rows appear and which roles each key is
                    // given.
                    boolean zoomRoles = isWheelAllowed2 && WheelCapabilities.isMapZoomEnabled(diPlayActivity);
                    boolean joystickEnabled = WheelCapabilities.isJoystickEnabled(diPlayActivity);
                    if (zoomRoles || joystickEnabled) {
                        if (zoomRoles) {
                            EnumValues enumValues = ZoomBehaviour.entries;
                            String behaviourTitle = diPlayActivity.getString(R.string.wheel_zoom_behaviour);
                            behaviourTitle.getClass();
                            // The labels are listed toggle then timed. The selected index comes
                            // from ZoomBehaviour.entries, so the two orders must agree.
                            List behaviourLabels = ListUtils.listOf(new String[]{diPlayActivity.getString(R.string.wheel_zoom_behaviour_toggle), diPlayActivity.getString(R.string.wheel_zoom_behaviour_timed)});
                            EnumIterator behaviourIterator = Logger.entriesIterator(enumValues, enumValues);
                            Object stored;
                            // Finds the ZoomBehaviour whose name equals the stored behaviour
                            // string, re-reading the prefs on each step. With no stored value or
                            // no match, stored ends null and the choice falls back to TOGGLE.
                            do {
                                if (!behaviourIterator.hasNext()) {
                                    stored = null;
                                    break;
                                }
                                stored = behaviourIterator.next();
                            } while (!ObjectEquality.equal(((ZoomBehaviour) stored).name(), diPlayActivity.getSharedPreferences("diplay_wheel_map_zoom", Context.MODE_PRIVATE).getString("behaviour", null)));
                            ZoomBehaviour selected = (ZoomBehaviour) stored;
                            DiPlayActivity.addChoiceRow(diPlayActivity, linearLayout, behaviourTitle, behaviourLabels, enumValues.indexOf(selected == null ? ZoomBehaviour.TOGGLE : selected), new SettingsSelectionCallback(diPlayActivity, enumValues, 7), 96);
                        }
                        if (joystickEnabled) {
                            String autoOff = diPlayActivity.getString(R.string.wheel_joystick_auto_off);
                            // joystick_auto_off defaults to true.
                            diPlayActivity.addSwitchRow(linearLayout, autoOff, HashUtil.formatString(R.string.wheel_joystick_auto_off_description, diPlayActivity, autoOff), diPlayActivity.getSharedPreferences("diplay_wheel_map_zoom", Context.MODE_PRIVATE).getBoolean("joystick_auto_off", true), true, new SettingsCallback(26, diPlayActivity));
                        }
                        EnumValues enumValues2 = ButtonSource.ALL;
                        EnumIterator keyIterator = Logger.entriesIterator(enumValues2, enumValues2);
                        // Each ButtonSource gets a role row listing its zoom role and its joystick
                        // role. A key with neither role gets no row.
                        while (keyIterator.hasNext()) {
                            ButtonSource wheelKey2 = (ButtonSource) keyIterator.next();
                            int ordinal = wheelKey2.ordinal();
                            Integer zoomRole;
                            // Zoom roles by ordinal are 0 mode, 1 zoom in and 2 zoom out, with
                            // none for the rest. All of them are cleared when zoomRoles is false.
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        zoomRole = null;
                                    } else {
                                        zoomRole = Integer.valueOf(R.string.wheel_key_role_zoom_out);
                                    }
                                } else {
                                    zoomRole = Integer.valueOf(R.string.wheel_key_role_zoom_in);
                                }
                            } else {
                                zoomRole = Integer.valueOf(R.string.wheel_key_role_mode);
                            }
                            if (!zoomRoles) {
                                zoomRole = null;
                            }
                            Integer joystickRole;
                            // This switch covers ordinals 0 to 7. A ButtonSource with a higher ordinal
                            // makes the whole builder return null partway through, so new keys
                            // need a case here.
                            switch (wheelKey2.ordinal()) {
                                // Example: ordinal 1 with both features on gives the roles [zoom
                                // in, previous]. With only the joystick on it gives just
                                // [previous].
                                case 0:
                                    joystickRole = Integer.valueOf(R.string.wheel_key_role_back);
                                    break;
                                case 1:
                                case 4:
                                    joystickRole = Integer.valueOf(R.string.wheel_key_role_previous);
                                    break;
                                case 2:
                                case 5:
                                    joystickRole = Integer.valueOf(R.string.wheel_key_role_next);
                                    break;
                                case 3:
                                    joystickRole = Integer.valueOf(R.string.wheel_key_role_joystick);
                                    break;
                                case 6:
                                    joystickRole = Integer.valueOf(R.string.wheel_key_role_select);
                                    break;
                                case 7:
                                    joystickRole = null;
                                    break;
                                default:
                                    AssertionsHolder.noWhenBranchMatched();
                                    return null;
                            }
                            if (!joystickEnabled) {
                                joystickRole = null;
                            }
                            // listOfNotNull drops the null entries, so an empty list means neither
                            // feature gives this key a role.
                            ArrayList roles = ArrayUtils.listOfNotNull(new Integer[]{zoomRole, joystickRole});
                            if (!roles.isEmpty()) {
                                // The roles are joined with " · ", and SettingsCallback kind 28
                                // renders each Integer entry during the join.
                                diPlayActivity.addRoleRow(linearLayout, wheelKey2, CollectionUtils.joinToString(roles, " · ", null, null, new SettingsCallback(28, diPlayActivity), 30));
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Runs a DispatchRunnable4, built with the context and a new CompletableFuture, on
            // AmbientController's executor. It returns that future without waiting on it.
            case 16: {
                Context context = (Context) input;
                context.getClass();
                ((AmbientController) this.receiver).getClass();
                CompletableFuture completableFuture = new CompletableFuture();
                AmbientController.executor.execute(new DispatchRunnable4(completableFuture, 2, context));
                return completableFuture;
            }
            case 17: {
                DiPlayActivity diPlayActivity = (DiPlayActivity) this.receiver;
                diPlayActivity.applyFlag(((Boolean) input).booleanValue());
                return Unit.INSTANCE;
            }
            // Picks a decoder name for a MIME type. The first choice is the first candidate that
            // isSupported accepts for its name and lowLatency flag.
            case 18: {
                String mimeType = (String) input;
                mimeType.getClass();
                ((CodecCatalog) this.receiver).getClass();
                List findDecoders = CodecCatalog.findDecoders(mimeType);
                CodecCatalog codecCatalog = CodecCatalog.INSTANCE;
                Iterator iterator = findDecoders.iterator();
                Object match;
                while (true) {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                    DecoderCandidate decoderCandidate = (DecoderCandidate) match;
                    if (CodecCatalog.isSupported(decoderCandidate.name, decoderCandidate.lowLatency)) {
                        break;
                    }
                }
                DecoderCandidate chosen = (DecoderCandidate) match;
                // Otherwise fall back to the first decoder, but only an MTK one.
                if (chosen == null && (chosen = (DecoderCandidate) CollectionUtils.firstOrNull(findDecoders)) != null && !TextUtilsKt.startsWith(chosen.name, "OMX.MTK.", true)) {
                    chosen = null;
                }
                if (chosen != null) {
                    return chosen.name;
                }
                return null;
            }
            case 19: {
                DiPlayActivity diPlayActivity = (DiPlayActivity) this.receiver;
                diPlayActivity.applyFlag(((Boolean) input).booleanValue());
                return Unit.INSTANCE;
            }
            // Forwards the screen name to the HomeScreenMonitor's onChange. A null name throws
            // first.
            case 20: {
                String screen = (String) input;
                screen.getClass();
                ((HomeScreenMonitor) this.receiver).onChange(screen);
                return Unit.INSTANCE;
            }
            // Waits up to timeoutMillis for the iAP2 link to become writable and returns whether
            // it is ready. The link state is read only under iapLink.lock.
            case 21: {
                long timeoutMillis = ((Number) input).longValue();
                Iap2Session iap2Session = (Iap2Session) this.receiver;
                IapWriter iapWriter = iap2Session.writer;
                IapLink iapLink = iapWriter.link;
                // checkTimeout runs on the timeout before begin, and the negative case is checked
                // again inside the try.
                IapWriter.checkTimeout(timeoutMillis);
                try {
                    // begin runs before any waiting. An Error from it is passed to failWithError
                    // and the method does not return normally.
                    iapWriter.begin();
                } catch (Error e) {
                    iapWriter.failWithError(e);
                    throw null;
                }
                boolean ready = false;
                try {
                    // A negative timeout never waits. It goes to throwIllegalArgument, and any
                    // throwable from that lands in the catch below.
                    if (timeoutMillis >= 0L) {
                        synchronized (iapLink.lock) {
                            // awaitCondition waits on the link for up to timeoutMillis with a
                            // LinkWaiter condition. A failure recorded on the link is rethrown
                            // afterwards, so a broken link takes the error path instead of
                            // returning false.
                            iapLink.awaitCondition(timeoutMillis, new LinkWaiter(iapLink, 1));
                            Throwable failure = iapLink.failure;
                            if (failure != null) {
                                throw failure;
                            }
                            // Ready means writable and not closed at the moment the wait ends. A
                            // wait that runs out simply leaves ready false.
                            if (iapLink.writable && !iapLink.closed) {
                                ready = true;
                            }
                        }
                    } else {
                        Logger3.throwIllegalArgument("timeoutMillis must not be negative");
                    }
                    if (ready) {
                        Integer payloadLimit;
                        // A link that is ready must already hold peerControlPayloadLimit. The
                        // limit is read under the same lock, and a null limit is turned into an
                        // IOException.
                        synchronized (iapLink.lock) {
                            payloadLimit = iapLink.peerControlPayloadLimit;
                        }
                        if (payloadLimit == null) {
                            throw new IOException("iAP2 link became writable without a peer control payload limit");
                        }
                    }
                } catch (Throwable e) {
                    // Errors go to failWithError and every other throwable goes to fail, so the
                    // writer records the failure. The method never returns normally from this
                    // catch.
                    if (e instanceof Error) {
                        iapWriter.failWithError((Error) e);
                        throw null;
                    }
                    iapWriter.fail(e);
                    throw null;
                }
                // The log line and return are reached only when nothing escaped above, with ready
                // either true or false.
                iap2Session.log("IAP2 READY [" + iap2Session.tag + "] ready=" + ready);
                return Boolean.valueOf(ready);
            }
            case 22: {
                ((Set) input).getClass();
                ConnectionRegistry connectionRegistry = (ConnectionRegistry) this.receiver;
                ReentrantLock reentrantLock = connectionRegistry.lock;
                // The lock is held only while toList copies the values. The walk below therefore
                // runs on a snapshot, without the lock.
                reentrantLock.lock();
                Iterable connections;
                try {
                    connections = CollectionUtils.toList((Iterable) connectionRegistry.connections.values());
                } finally {
                    reentrantLock.unlock();
                }
                Iterator iterator = connections.iterator();
                if (iterator.hasNext()) {
                    ((PendingConnection) iterator.next()).getClass();
                    throw null;
                }
                // An empty registry returns Unit, and the input Set is not otherwise used.
                return Unit.INSTANCE;
            }
            // The caller is blocked for up to 10 seconds inside requestRemoteUrl.
            case 23:
                return requestRemoteUrl(input);
            // Resumes the CompletionCallback with the throwable wrapped in a Failure, and does not
            // check for null.
            case 24: {
                Throwable error = (Throwable) input;
                ((CompletionCallback) this.receiver).resumeWith(new Failure(error));
                return Unit.INSTANCE;
            }
            // Writes the AdbMessage through the receiver's writeMessage. A null message throws
            // first.
            case 25: {
                AdbMessage adbMessage = (AdbMessage) input;
                adbMessage.getClass();
                ((AdbConnection) this.receiver).writeMessage(adbMessage);
                return Unit.INSTANCE;
            }
            // Asks the FlagGate predicate whether the new value is allowed and returns its answer.
            // enabled changes only on yes, so a false answer leaves enabled unchanged and returns
            // FALSE.
            case 26: {
                boolean booleanValue = ((Boolean) input).booleanValue();
                FlagGate flagGate = (FlagGate) this.receiver;
                Boolean allowed = (Boolean) flagGate.predicate.invoke(Boolean.valueOf(booleanValue));
                if (allowed.booleanValue()) {
                    flagGate.enabled = booleanValue;
                }
                return allowed;
            }
            // Kind 27 starts a seek through onPlaybackSeek.
            case 27:
                return onPlaybackSeek(input);
            // Sends the input function on the DualChannel's outbound channel.
            case 28:
                ((DualChannel) this.receiver).outbound.send((Function1) input);
                return Unit.INSTANCE;
            // Translates a hardware key event into an edit for the KeyInputHandler and returns
            // whether the event was consumed. Printable key-downs commit text. Other keys map to
            // an EditAction by their modifiers, and that action is applied to a snapshot whose
            // changes go out through onValueChange.
            default: {
                KeyEvent keyEvent = ((KeyEventHolder) input).event;
                KeyInputHandler keyInputHandler = (KeyInputHandler) this.receiver;
                EditorState editorState = keyInputHandler.editorState;
                boolean editable = keyInputHandler.editable;
                boolean handled = false;
                CommitTextCommand textCommit;
                // Action 0 is KeyEvent.ACTION_DOWN. Non-printing keys report unicode 0, a control
                // code that isISOControl catches, so they skip the text path.
                if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    DeadKeyState deadKeyState = keyInputHandler.deadKeyState;
                    deadKeyState.getClass();
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer codePoint;
                    // Bit 31 is KeyCharacterMap.COMBINING_ACCENT, which marks a dead key. The
                    // 0x7fffffff mask strips that bit to leave the accent itself.
                    if ((0x80000000 & unicodeChar) != 0) {
                        // Dead key: remember the accent and combine it with the next character.
                        deadKeyState.pendingDeadChar = unicodeChar & 0x7fffffff;
                        codePoint = null;
                    } else {
                        Integer pendingDeadChar = deadKeyState.pendingDeadChar;
                        if (pendingDeadChar != null) {
                            deadKeyState.pendingDeadChar = null;
                            // getDeadChar returns 0 when the accent and the character do not
                            // combine, and the plain character is then used without the accent.
                            // For example, an acute accent followed by e gives é, while one
                            // followed by a digit gives just the digit.
                            int deadChar = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar);
                            codePoint = Integer.valueOf(deadChar != 0 ? deadChar : unicodeChar);
                        } else {
                            codePoint = Integer.valueOf(unicodeChar);
                        }
                    }
                    if (codePoint != null) {
                        // appendCodePoint writes a character outside the BMP as a surrogate pair.
                        String text = new StringBuilder().appendCodePoint(codePoint.intValue()).toString();
                        textCommit = new CommitTextCommand(text, 1);
                    } else {
                        textCommit = null;
                    }
                } else {
                    textCommit = null;
                }
                if (textCommit != null) {
                    // Text is committed only when the field is editable. Otherwise handled stays
                    // false, and because textCommit was not null the key also skips the
                    // edit-action lookup. After a commit the composing region is cleared.
                    if (editable) {
                        keyInputHandler.dispatch(ListUtils.singletonList(textCommit));
                        editorState.composing = null;
                        handled = true;
                    }
                } else if (ProbeResult.typeOf(keyEvent) == 2) {
                    SteeringManifestParser steeringManifestParser = ThemeUtils.steeringParser;
                    EditAction editAction = null;
                    // Lookups run from the most to the least specific modifier set, and the first
                    // one that yields an action wins. The order is Shift+Alt arrows, Alt arrows,
                    // Shift+Ctrl, Ctrl, Shift, Alt, then the shortcut and plain-key tables.
                    if (keyEvent.isShiftPressed() && keyEvent.isAltPressed()) {
                        long key = ListUtils.keyFromCode(keyEvent.getKeyCode());
                        if (KeyCodes.matches(key, KeyCodes.LEFT)) {
                            editAction = EditAction.SELECT_LINE_LEFT;
                        } else if (KeyCodes.matches(key, KeyCodes.RIGHT)) {
                            editAction = EditAction.SELECT_LINE_RIGHT;
                        } else if (KeyCodes.matches(key, KeyCodes.UP)) {
                            editAction = EditAction.SELECT_HOME;
                        } else if (KeyCodes.matches(key, KeyCodes.DOWN)) {
                            editAction = EditAction.SELECT_END;
                        }
                    } else if (keyEvent.isAltPressed()) {
                        long key = ListUtils.keyFromCode(keyEvent.getKeyCode());
                        if (KeyCodes.matches(key, KeyCodes.LEFT)) {
                            editAction = EditAction.LINE_LEFT;
                        } else if (KeyCodes.matches(key, KeyCodes.RIGHT)) {
                            editAction = EditAction.LINE_RIGHT;
                        } else if (KeyCodes.matches(key, KeyCodes.UP)) {
                            editAction = EditAction.HOME;
                        } else if (KeyCodes.matches(key, KeyCodes.DOWN)) {
                            editAction = EditAction.END;
                        }
                    }
                    if (editAction == null) {
                        Chunk keyMapping = DefaultStyles3.defaultStyle;
                        keyMapping.getClass();
                        // Ctrl+Shift arrows extend the selection by word or paragraph, and plain
                        // Ctrl arrows move the caret by the same units.
                        if (keyEvent.isShiftPressed() && keyEvent.isCtrlPressed()) {
                            long key = ListUtils.keyFromCode(keyEvent.getKeyCode());
                            if (KeyCodes.matches(key, KeyCodes.LEFT)) {
                                editAction = EditAction.SELECT_LEFT_WORD;
                            } else if (KeyCodes.matches(key, KeyCodes.RIGHT)) {
                                editAction = EditAction.SELECT_RIGHT_WORD;
                            } else if (KeyCodes.matches(key, KeyCodes.UP)) {
                                editAction = EditAction.SELECT_PREV_PARAGRAPH;
                            } else if (KeyCodes.matches(key, KeyCodes.DOWN)) {
                                editAction = EditAction.SELECT_NEXT_PARAGRAPH;
                            }
                        } else if (keyEvent.isCtrlPressed()) {
                            long key = ListUtils.keyFromCode(keyEvent.getKeyCode());
                            if (KeyCodes.matches(key, KeyCodes.LEFT)) {
                                editAction = EditAction.LEFT_WORD;
                            } else if (KeyCodes.matches(key, KeyCodes.RIGHT)) {
                                editAction = EditAction.RIGHT_WORD;
                            } else if (KeyCodes.matches(key, KeyCodes.UP)) {
                                editAction = EditAction.PREV_PARAGRAPH;
                            } else if (KeyCodes.matches(key, KeyCodes.DOWN)) {
                                editAction = EditAction.NEXT_PARAGRAPH;
                            } else if (KeyCodes.matches(key, KeyCodes.BACKSPACE_ALT)) {
                                editAction = EditAction.DELETE_PREV_CHAR;
                            } else if (KeyCodes.matches(key, KeyCodes.DELETE)) {
                                editAction = EditAction.DELETE_NEXT_WORD;
                            } else if (KeyCodes.matches(key, KeyCodes.BACKSPACE)) {
                                editAction = EditAction.DELETE_PREV_WORD;
                            } else if (KeyCodes.matches(key, KeyCodes.ESCAPE)) {
                                editAction = EditAction.DESELECT;
                            }
                        } else if (keyEvent.isShiftPressed()) {
                            long key = ListUtils.keyFromCode(keyEvent.getKeyCode());
                            if (KeyCodes.matches(key, KeyCodes.HOME)) {
                                editAction = EditAction.SELECT_LINE_START;
                            } else if (KeyCodes.matches(key, KeyCodes.END)) {
                                editAction = EditAction.SELECT_LINE_END;
                            }
                        } else if (keyEvent.isAltPressed()) {
                            long key = ListUtils.keyFromCode(keyEvent.getKeyCode());
                            if (KeyCodes.matches(key, KeyCodes.BACKSPACE)) {
                                editAction = EditAction.DELETE_FROM_LINE_START;
                            } else if (KeyCodes.matches(key, KeyCodes.DELETE)) {
                                editAction = EditAction.DELETE_TO_LINE_END;
                            }
                        }
                        // In the shortcut table, Ctrl+Shift checks only UNDO, which gives redo.
                        // Ctrl alone matches on ProbeResult.keyOf instead of the raw key code for
                        // copy, paste, cut, select all, redo and undo.
                        if (editAction == null) {
                            Object payload = keyMapping.payload;
                            EditAction copyAction = EditAction.COPY;
                            EditAction cutAction = EditAction.CUT;
                            EditAction redoAction = EditAction.REDO;
                            EditAction pasteAction = EditAction.PASTE;
                            int ctrlPressedId = CtrlPressedProperty.ID;
                            if (!keyEvent.isCtrlPressed() || !keyEvent.isShiftPressed()) {
                                if (keyEvent.isCtrlPressed()) {
                                    long key = ProbeResult.keyOf(keyEvent);
                                    if (KeyCodes.matches(key, KeyCodes.COPY_A) || KeyCodes.matches(key, KeyCodes.COPY_B)) {
                                        editAction = copyAction;
                                    } else if (KeyCodes.matches(key, KeyCodes.PASTE_A)) {
                                        editAction = pasteAction;
                                    } else if (KeyCodes.matches(key, KeyCodes.CUT_A)) {
                                        editAction = cutAction;
                                    } else if (KeyCodes.matches(key, KeyCodes.SELECT_ALL)) {
                                        editAction = EditAction.SELECT_ALL;
                                    } else if (KeyCodes.matches(key, KeyCodes.REDO_A)) {
                                        editAction = redoAction;
                                    } else if (KeyCodes.matches(key, KeyCodes.UNDO)) {
                                        editAction = EditAction.UNDO;
                                    }
                                } else if (!keyEvent.isCtrlPressed()) {
                                    // Shift without Ctrl maps to selection-extending moves by
                                    // character, line, page and line end.
                                    if (keyEvent.isShiftPressed()) {
                                        long key = ListUtils.keyFromCode(keyEvent.getKeyCode());
                                        if (KeyCodes.matches(key, KeyCodes.LEFT)) {
                                            editAction = EditAction.SELECT_LEFT_CHAR;
                                        } else if (KeyCodes.matches(key, KeyCodes.RIGHT)) {
                                            editAction = EditAction.SELECT_RIGHT_CHAR;
                                        } else if (KeyCodes.matches(key, KeyCodes.UP)) {
                                            editAction = EditAction.SELECT_UP;
                                        } else if (KeyCodes.matches(key, KeyCodes.DOWN)) {
                                            editAction = EditAction.SELECT_DOWN;
                                        } else if (KeyCodes.matches(key, KeyCodes.PAGE_UP)) {
                                            editAction = EditAction.SELECT_PAGE_UP;
                                        } else if (KeyCodes.matches(key, KeyCodes.PAGE_DOWN)) {
                                            editAction = EditAction.SELECT_PAGE_DOWN;
                                        } else if (KeyCodes.matches(key, KeyCodes.HOME)) {
                                            editAction = EditAction.SELECT_LINE_START;
                                        } else if (KeyCodes.matches(key, KeyCodes.END)) {
                                            editAction = EditAction.SELECT_LINE_END;
                                        } else if (KeyCodes.matches(key, KeyCodes.COPY_B)) {
                                            editAction = pasteAction;
                                        }
                                    } else {
                                        // Unmodified keys map to caret moves, new line, deletion,
                                        // Tab and clipboard keys. A key that matches none leaves
                                        // editAction null, and the event is not handled.
                                        long key = ListUtils.keyFromCode(keyEvent.getKeyCode());
                                        if (KeyCodes.matches(key, KeyCodes.LEFT)) {
                                            editAction = EditAction.LEFT_CHAR;
                                        } else if (KeyCodes.matches(key, KeyCodes.RIGHT)) {
                                            editAction = EditAction.RIGHT_CHAR;
                                        } else if (KeyCodes.matches(key, KeyCodes.UP)) {
                                            editAction = EditAction.UP;
                                        } else if (KeyCodes.matches(key, KeyCodes.DOWN)) {
                                            editAction = EditAction.DOWN;
                                        } else if (KeyCodes.matches(key, KeyCodes.CENTER)) {
                                            editAction = EditAction.CENTER;
                                        } else if (KeyCodes.matches(key, KeyCodes.PAGE_UP)) {
                                            editAction = EditAction.PAGE_UP;
                                        } else if (KeyCodes.matches(key, KeyCodes.PAGE_DOWN)) {
                                            editAction = EditAction.PAGE_DOWN;
                                        } else if (KeyCodes.matches(key, KeyCodes.HOME)) {
                                            editAction = EditAction.LINE_START;
                                        } else if (KeyCodes.matches(key, KeyCodes.END)) {
                                            editAction = EditAction.LINE_END;
                                        } else if (KeyCodes.matches(key, KeyCodes.ENTER) || KeyCodes.matches(key, KeyCodes.ENTER_ALT)) {
                                            editAction = EditAction.NEW_LINE;
                                        } else if (KeyCodes.matches(key, KeyCodes.BACKSPACE)) {
                                            editAction = EditAction.DELETE_PREV_CHAR;
                                        } else if (KeyCodes.matches(key, KeyCodes.DELETE)) {
                                            editAction = EditAction.DELETE_NEXT_CHAR;
                                        } else if (KeyCodes.matches(key, KeyCodes.TAB_GATE)) {
                                            editAction = pasteAction;
                                        } else if (KeyCodes.matches(key, KeyCodes.CUT_B)) {
                                            editAction = cutAction;
                                        } else if (KeyCodes.matches(key, KeyCodes.COPY_C)) {
                                            editAction = copyAction;
                                        } else if (KeyCodes.matches(key, KeyCodes.TAB)) {
                                            editAction = EditAction.TAB;
                                        }
                                    }
                                }
                            } else if (KeyCodes.matches(ListUtils.keyFromCode(keyEvent.getKeyCode()), KeyCodes.UNDO)) {
                                editAction = redoAction;
                            }
                        }
                    }
                    // Text-changing actions need an editable field. Moves and copies also run on
                    // read-only text.
                    if (editAction != null && (!editAction.mutatesText || editable)) {
                        // booleanHolder starts true and is passed to the command. Whatever value
                        // it holds afterwards becomes the handled result.
                        BooleanHolder booleanHolder = new BooleanHolder();
                        booleanHolder.value = true;
                        CommandDispatcher editCommand = new CommandDispatcher(editAction, keyInputHandler, booleanHolder, 13);
                        Timeline statePartition = keyInputHandler.value;
                        // The action runs on an EditState snapshot built from the current value,
                        // mapping, current layout and editor state, not on the value itself.
                        EditState timelineSnapshot = new EditState(statePartition, keyInputHandler.mapping, keyInputHandler.layoutProvider.current(), editorState);
                        editCommand.invoke(timelineSnapshot);
                        // onValueChange fires only when the selection or text actually changed,
                        // receiving a copy of the value with the new text and selection. An action
                        // with no effect sends nothing.
                        if (!LongValue.areEqual(timelineSnapshot.selection, statePartition.selection) || !ObjectEquality.equal(timelineSnapshot.annotatedText, statePartition.annotatedText)) {
                            keyInputHandler.onValueChange.invoke(Timeline.copy(statePartition, timelineSnapshot.annotatedText, timelineSnapshot.selection, 4));
                        }
                        // interactionState.active is set for every applied action, whether or not
                        // it changed the value.
                        keyInputHandler.interactionState.active = true;
                        handled = booleanHolder.value;
                    }
                }
                // False for keys that map to nothing, and for text or text-changing actions on a
                // non-editable field.
                return Boolean.valueOf(handled);
            }
        }
    }
}
