/*
 * Publishes the current route guidance to the car's instrument cluster through one of two outputs:
 * reflective calls into the factory instrument device when a FactoryDevice is set, or an intent
 * broadcast to the configured package otherwise. All state is static and shared. sendGuidance
 * reads the next route event from the shared parser, converts it to a BydClusterFrame, and skips
 * it when it equals the last recorded frame unless forced. clearGuidance ends guidance on
 * whichever output is active, and clear tears the whole output down under LOCK. After a successful
 * broadcast, the display mode is pushed to SomeIpCluster through syncProjectionState.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Cluster output manager — guidance for stock BYD clusters.
 *
 *  Sends AUTONAVI_STANDARD_BROADCAST_SEND with type 10019 (clear) or 10001 (set
 *  guidance). Fields: EXTRA_STATE, NEW_ICON, ROUNG_ABOUT_NUM (the extra key is
 *  spelled this way), SEG_REMAIN_DIS, NEXT_ROAD_NAME, ROUTE_REMAIN_DIS,
 *  ROUTE_REMAIN_TIME.
 *
 *  Change-aware: diffs against last sent guidance to avoid duplicate broadcasts.
 *  When a factory device is present, guidance goes to the BYD instrument API instead.
 */
public final class ClusterNavigator {
    public static final ClusterNavigator INSTANCE = new ClusterNavigator();
    private static final String BROADCAST_ACTION = "AUTONAVI_STANDARD_BROADCAST_SEND";
    private static final String GBK_PKG    = "com.byd.amapservice";
    private static final int TYPE_SET_GUIDE = 10001;
    private static final int TYPE_CLEAR  = 10019;
    private static final String TAG = "BYD-Factory-Navi";
    public static final Object LOCK = new Object();
    /**
     * A distinct parser instance from OutputManager.cache; sendGuidance builds every frame from
     * this one.
     */
    public static final RouteGuidanceParser cache = new RouteGuidanceParser(31);
    public static Context context;
    /**
     * projectionMode is written by OutputManager.setProjectionMode while holding LOCK.
     * clusterActive turns true only after a successful broadcast and false on a broadcast clear or
     * in clear(). Together they choose the display mode in syncProjectionState.
     */
    public static boolean guidanceActive, clusterActive, projectionMode, ready, standaloneMode;
    public static NavConfig config;
    /**
     * The last frame recorded as handled. sendGuidance compares against it to drop duplicates, and
     * a non-null value means guidance may still be showing and needs a clear.
     */
    public static BydClusterFrame lastGuidance;
    public static FactoryDevice factory;
    public static int staleCount;


    /**
     * Projection mode wins over simple navigation, and with neither flag set the display mode
     * becomes null. Nothing happens unless a config is enabled and a context is present, so calls
     * after clear() do nothing.
     */
    public static void syncProjectionState() {
        if (config == null || !config.enabled || context == null) {
            return;
        }
        SomeIpCluster.displayMode = projectionMode ? DisplayMode.PROJECTION : (clusterActive ? DisplayMode.SIMPLE_NAVIGATION : null);
        SomeIpCluster.applyMode(context);
        SomeIpCluster.refresh();
    }

    /**
     * Stops the cluster output: ends any guidance on the cluster and forgets the detected
     * navigation adapter, so a later start detects it again. The poller keeps running but sends
     * nothing without a context.
     */
    public static void clear() {
        // clearGuidance runs first, while context and config are still set, so the clear broadcast
        // can still be sent and its target package can still be taken from config.
        synchronized (LOCK) {
            if (lastGuidance != null) {
                clearGuidance();
            }
            if (factory != null) {
                factory.release();
                factory = null;
            }
            context = null;
            config = null;
            standaloneMode = false;
            lastGuidance = null;
            guidanceActive = false;
            clusterActive = false;
            staleCount = 0;
        }
    }

    /**
     * Base intent shared by set and clear messages. The target package comes from config when
     * present, else the default package, and KEY_TYPE carries TYPE_SET_GUIDE or TYPE_CLEAR.
     */
    public static Intent createBroadcast(int type) {
        Intent intent = new Intent(BROADCAST_ACTION);
        intent.setPackage(config != null ? config.packageName : GBK_PKG);
        intent.addFlags(16_777_216/* also deliver to background receivers */);
        intent.putExtra("KEY_TYPE", type);
        intent.putExtra("IS_BYD_MAP", true);
        intent.putExtra("IS_BYD_BAIDU_MAP", false);
        return intent;
    }
    /**
     * force bypasses only the duplicate check; the unsupported-device and no-frame exits still run
     * first, and both clear any guidance recorded earlier.
     */
    public static void sendGuidance(boolean force) {
        if (context == null || !BydSupport.isSupported(context)) {
            if (lastGuidance != null) clearGuidance();
            return;
        }

        RouteInfo info = cache.buildEventV2();
        BydClusterFrame guidance = (info != null) ? ClusterUtils.toFrame(info) : null;

        if (guidance == null) {
            if (lastGuidance != null) clearGuidance();
            return;
        }

        final int segRem = guidance.distanceMeters;
        final int routeRem = guidance.routeRemainingMeters;
        final int routeSec = guidance.routeRemainingSeconds;
        final int icon = guidance.roundaboutExit;
        final int iconType = guidance.icon;

        // Duplicates are found with BydClusterFrame.equals. A frame whose broadcast failed was
        // never recorded, so the same frame is tried again on the next call.
        if (!force && guidance.equals(lastGuidance)) return;

        // While a factory device is set, the broadcast path is never taken, even after the factory
        // has failed; later calls then only record the frame.
        if (factory != null) {
            final Context ctx = factory.context;
            if (!factory.failed) {
                if (!ctx.getPackageName().endsWith(".bydhudtest")) {
                    if (!ctx.getPackageName().endsWith(".hudtest")) {
                        // Not a HUD test build: only record the frame
                        lastGuidance = guidance;
                        staleCount = 0;
                        return;
                    }
                }
                // Turn value understood by the instrument; roundabouts carry the exit number
                Integer payload;
                // Only icon types 2 to 28 map to a turn value. Example: iconType 11 with exit 3
                // gives 27, and iconType 17 with exit 3 gives 37. iconType 5, or an exit outside 1
                // to 10, uses turnCodes[iconType]. Any other icon type leaves payload null, which
                // releases the factory instead of sending.
                if (2 <= iconType && iconType < 29) {
                    if (1 <= icon && icon < 11) {
                        if (iconType == 11 || iconType == 12) {
                            payload = icon + 24;
                        } else if (iconType == 17 || iconType == 18) {
                            payload = icon + 34;
                        } else {
                            payload = ClusterUtils.turnCodes[iconType];
                        }
                    } else {
                        payload = ClusterUtils.turnCodes[iconType];
                    }
                } else {
                    payload = null;
                }

                // Only known turns with a distance in range reach the instrument
                if (payload != null && segRem >= 0 && segRem < 16_777_215) {
                    // The instrument object is looked up once and cached on the factory. The start
                    // status is sent once, guarded by startSent.
                    try {
                        Object inst = factory.bydInstrument;
                        if (inst == null) {
                            Class<?> clz = Class.forName("android.hardware.bydauto.instrument.BYDAutoInstrumentDevice");
                            inst = clz.getMethod("getInstance", Context.class).invoke(null, ctx);
                            factory.bydInstrument = inst;
                        }
                        if (!factory.startSent) {
                            FactoryDevice.logResult(inst.getClass().getMethod("sendAutoNaviStatus", int.class).invoke(inst, 2), "start");
                            factory.startSent = true;
                        }
                        // Feature ids are resolved by field name on every send, in the order
                        // front-crossing distance, simple guidance, guidance with road-ahead
                        // distance. They pair by position with the three values set below.
                        Class<?> feature = Class.forName("android.hardware.bydauto.BYDAutoFeatureIds$Instrument");
                        int[] ids = new int[3];
                        String[] names = {"INSTRUMENT_FRONT_CROSSING_DISTANCE_SET", "INSTRUMENT_GUIDE_INFO_SIMPLE_SET", "INSTRUMENT_GUIDE_INFO_AND_ROAD_AHEAD_DISTANCE_SET"};
                        for (int i = 0; i < ids.length; i++) {
                            ids[i] = feature.getField(names[i]).getInt(null);
                        }
                        Class<?> valueClass = Class.forName("android.hardware.bydauto.BYDAutoEventValue");
                        Object value = valueClass.getConstructor().newInstance();
                        // The values line up with the ids: the segment distance goes with the
                        // first id, and the turn payload goes with both guidance ids.
                        valueClass.getField("intArrayValue").set(value, new int[]{segRem, payload, payload});
                        FactoryDevice.logResult(inst.getClass().getMethod("set", new Class<?>[]{int[].class, valueClass}).invoke(inst, ids, value), "guidance");
                        if (!factory.guidanceLogged) {
                            Log.i(TAG, "Factory navigation accepted turn=" + payload + " distance=" + segRem + "; visible HUD output unconfirmed");
                            factory.guidanceLogged = true;
                        }
                    } catch (Exception e) {
                        // Hardware contact failed: stop using the factory path.
                        factory.release();
                        // Setting failed stops further instrument calls for this factory. The
                        // frame is still recorded below, so the same frame is not retried.
                        factory.failed = true;
                        // Reflection wraps an exception thrown inside the called method in
                        // InvocationTargetException, so the log reports that inner cause when
                        // there is one.
                        Throwable cause = (e instanceof InvocationTargetException && ((InvocationTargetException) e).getTargetException() != null)
                                ? ((InvocationTargetException) e).getTargetException() : e;
                        Log.w(TAG, "Factory navigation disabled: " + cause.getClass().getSimpleName() + ": " + cause.getMessage());
                    }
                } else factory.release();
            }
            // Update dedup state — guidance is in a known validated state
            // (successful send, or unsupported icon, or HW failure)
            lastGuidance = guidance;
            staleCount = 0;
            return;
        }

        // Broadcast output for the stock cluster
        Intent intent = createBroadcast(TYPE_SET_GUIDE);
        // Set-guidance extras. TYPE, EXTRA_STATE and EXTRA_IS_FOREGROUND are zero here, while
        // clearGuidance sends state 9 and foreground 1.
        int maneuverType = 0;
        intent.putExtra("TYPE", maneuverType);
        intent.putExtra("EXTRA_STATE", 0);
        intent.putExtra("EXTRA_IS_FOREGROUND", 0);
        intent.putExtra("NEW_ICON", iconType);
        intent.putExtra("ROUNG_ABOUT_NUM", icon);
        intent.putExtra("SEG_REMAIN_DIS", segRem);
        intent.putExtra("NEXT_ROAD_NAME", guidance.road);

        // The formatted *_AUTO and ETA_TEXT extras are added only with an enabled config; the raw
        // route distance and time below are sent either way.
        if (config != null && config.enabled) {
            String segAuto = NavFormat.formatDistance(segRem);
            if (segAuto != null) intent.putExtra("SEG_REMAIN_DIS_AUTO", segAuto);
            String routeDistAuto = NavFormat.formatDistance(routeRem);
            if (routeDistAuto != null) intent.putExtra("ROUTE_REMAIN_DIS_AUTO", routeDistAuto);
            String routeTimeAuto;
            if (routeSec < 0) {
                routeTimeAuto = null;
            } else {
                // Seconds round up to whole minutes: 59 s gives 1 min, and 3661 s gives 62
                // minutes, shown as 1 h 2 min. A negative time adds no time extra.
                int minutes = (routeSec + 59) / 60;
                if (minutes < 60) {
                    routeTimeAuto = minutes + " min";
                } else {
                    routeTimeAuto = minutes / 60 + " h " + minutes % 60 + " min";
                }
            }
            if (routeTimeAuto != null) intent.putExtra("ROUTE_REMAIN_TIME_AUTO", routeTimeAuto);

            // Without a context, the clock falls back to 24-hour format. The ETA is the current
            // time plus the remaining seconds, formatted in the default time zone with Locale.US
            // and wrapped in fixed prefix and suffix text.
            boolean is24 = context != null ? DateFormat.is24HourFormat(context) : true;
            long nowMs = System.currentTimeMillis();
            TimeZone zone = TimeZone.getDefault();
            String eta = null;
            if (routeSec >= 0) {
                SimpleDateFormat format = new SimpleDateFormat(is24 ? "HH:mm" : "h:mm", Locale.US);
                format.setTimeZone(zone);
                eta = "\u9884\u8ba1" + format.format(new Date(routeSec * 1000L + nowMs)) + "\u5230\u8fbe";
            }
            if (eta != null) intent.putExtra("ETA_TEXT", eta);
        }
        intent.putExtra("ROUTE_REMAIN_DIS", routeRem);
        intent.putExtra("ROUTE_REMAIN_TIME", routeSec);

        // ── Send broadcast ──
        if (context == null) return;
        // A failed broadcast returns before lastGuidance is updated, so the next call sends the
        // same frame again.
        try {
            context.sendBroadcast(intent);
        } catch (RuntimeException e) {
            Log.w("DiPlay-BYD-Cluster", "cluster broadcast failed", e);
            return;
        }
        lastGuidance = guidance;
        staleCount = 0;
        // Only a successful broadcast marks the cluster active and resyncs the display mode. The
        // start log is written once until guidance is cleared.
        clusterActive = true;
        syncProjectionState();
        if (!guidanceActive) { guidanceActive = true; Log.i("DiPlay-BYD-Cluster", "cluster guidance sent " + guidance); }
    }

public static void clearGuidance() {
        // Factory output only releases the device and forgets the frame; clusterActive and the
        // display mode are left as they are.
        if (factory != null) {
            // Factory output — release the real cluster announcement.
            factory.release();
            lastGuidance = null;
            guidanceActive = false;
            return;
        }

        // Broadcast output
        Intent intent = createBroadcast(TYPE_CLEAR);
        int clearState = 9;
        intent.putExtra("EXTRA_STATE", clearState);
        intent.putExtra("EXTRA_IS_FOREGROUND", 1);
        intent.putExtra("NEW_ICON", -1);
        intent.putExtra("SEG_REMAIN_DIS", -1);
        intent.putExtra("NEXT_ROAD_NAME", "");
        intent.putExtra("ROUTE_REMAIN_DIS", -1);
        intent.putExtra("ROUTE_REMAIN_TIME", -1);

        // If the broadcast cannot be sent, lastGuidance stays set, so a later sendGuidance with no
        // frame tries the clear again.
        if (context == null) return;
        try {
            context.sendBroadcast(intent);
        } catch (RuntimeException e) {
            Log.w("DiPlay-BYD-Cluster", "cluster broadcast failed", e);
            return;
        }
        // On success the cluster is marked inactive, so syncProjectionState falls back to
        // projection mode or to no mode at all.
        lastGuidance = null;
        guidanceActive = false;
        clusterActive = false;
        syncProjectionState();
        Log.i("DiPlay-BYD-Cluster", "cluster guidance ended");
    }

}
