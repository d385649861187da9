package unnamed;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;

/** FCE cluster output — the experimental turn-and-distance guidance on the vehicle instrument.
 *
 *  Runs only with the "fce_cluster_guidance_experimental" switch on. The poller (DeadlineTask
 *  kind 20, once a second) sends the current turn and its distance when they changed; the
 *  instrument is reached by reflection through a FactoryDevice, which also ends the announced
 *  guidance.
 */
public final class FceClusterOutput {
    public static final FceClusterOutput INSTANCE = new FceClusterOutput();
    private static final String TAG = "DiPlay-FCE-Cluster";
    private static final String INSTRUMENT_CLASS = "android.hardware.bydauto.instrument.BYDAutoInstrumentDevice";
    public static final Object LOCK = new Object();
    public static Context context;
    public static boolean started;
    public static FactoryDevice device;
    public static ClusterGuidance lastGuidance;

    private FceClusterOutput() {
    }

    /** Whether the head unit has the vehicle instrument API. */
    public static boolean isSupported() {
        try {
            Class.forName(INSTRUMENT_CLASS);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isEnabled(Context ctx) {
        return ctx.getSharedPreferences("diplay_byd_outputs", Context.MODE_PRIVATE).getBoolean("fce_cluster_guidance_experimental", false);
    }

    /** One poll: the turn and distance when changed; the end of guidance when the route or the switch went away. */
    public static void send() {
        synchronized (LOCK) {
            if (context == null) {
                return;
            }
            ClusterGuidance guidance = null;
            if (isEnabled(context)) {
                RouteInfo info;
                synchronized (OutputManager.LOCK) {
                    info = OutputManager.cache.buildEventV2();
                }
                if (info != null) {
                    BydClusterFrame frame = ClusterUtils.toFrame(info);
                    guidance = new ClusterGuidance(frame.icon, frame.distanceMeters);
                }
            }
            if (ObjectEquality.areEqual(guidance, lastGuidance)) {
                return;
            }
            if (guidance == null) {
                endGuidance();
                return;
            }
            if (device == null) {
                device = new FactoryDevice(context);
            }
            FactoryDevice dev = device;
            if (dev.failed) {
                // The instrument threw before: the frame is only recorded.
                lastGuidance = guidance;
                return;
            }
            Integer payload = guidance.icon >= 0 && guidance.icon < ClusterUtils.turnCodes.length ? ClusterUtils.turnCodes[guidance.icon] : null;
            int distance = guidance.distanceMeters;
            // Only known turns with a distance the instrument can carry are sent.
            if (payload == null || distance < 0 || distance >= 16_777_215) {
                dev.release();
                lastGuidance = guidance;
                return;
            }
            try {
                Object inst = dev.bydInstrument;
                if (inst == null) {
                    inst = Class.forName(INSTRUMENT_CLASS).getMethod("getInstance", Context.class).invoke(null, dev.context);
                    dev.bydInstrument = inst;
                }
                if (!dev.startSent) {
                    FactoryDevice.logResult(inst.getClass().getMethod("sendAutoNaviStatus", int.class).invoke(inst, 2), "fce start");
                    dev.startSent = true;
                }
                Class<?> feature = Class.forName("android.hardware.bydauto.BYDAutoFeatureIds$Instrument");
                int[] ids = {
                        feature.getField("INSTRUMENT_FRONT_CROSSING_DISTANCE_SET").getInt(null),
                        feature.getField("INSTRUMENT_GUIDE_INFO_SIMPLE_SET").getInt(null)};
                Class<?> valueClass = Class.forName("android.hardware.bydauto.BYDAutoEventValue");
                Object value = valueClass.getConstructor().newInstance();
                // One int per feature id, in the same order.
                valueClass.getField("intArrayValue").set(value, new int[]{distance, payload});
                FactoryDevice.logResult(inst.getClass().getMethod("set", int[].class, valueClass).invoke(inst, ids, value), "fce guidance");
                if (!dev.guidanceLogged) {
                    Log.i(TAG, "FCE cluster guidance sent " + guidance);
                    dev.guidanceLogged = true;
                }
            } catch (Exception e) {
                dev.release();
                dev.failed = true;
                Throwable cause = (e instanceof InvocationTargetException && ((InvocationTargetException) e).getTargetException() != null)
                        ? ((InvocationTargetException) e).getTargetException() : e;
                Log.w(TAG, "FCE cluster guidance disabled: " + cause.getClass().getSimpleName() + ": " + cause.getMessage());
            }
            lastGuidance = guidance;
        }
    }

    /** Ends the announced guidance on the instrument. */
    public static void endGuidance() {
        if (device != null) {
            device.release();
        }
        if (lastGuidance != null) {
            Log.i(TAG, "FCE cluster guidance ended");
        }
        lastGuidance = null;
    }

    /** Stops the FCE output; the poller keeps running but sends nothing without a context. */
    public static void clear() {
        synchronized (LOCK) {
            endGuidance();
            device = null;
            context = null;
        }
    }
}
