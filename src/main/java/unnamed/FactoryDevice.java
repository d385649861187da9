package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * The vehicle instrument of a HUD factory-test build. The instrument object is looked up by
 * reflection on first use and kept here; startSent tells whether navigation status "start" was
 * announced, failed whether the instrument threw and must not be used again.
 */
public final class FactoryDevice {
    private static final String TAG = "BYD-Factory-Navi";
    /** Navigation status "ended" of the instrument's sendAutoNaviStatus (2 is "started"). */
    private static final int STATUS_END = 0;

    public final Context context;
    public Object bydInstrument;
    public boolean startSent;
    public boolean guidanceLogged;
    public boolean failed;

    public FactoryDevice(Context context) {
        this.context = context;
    }

    /** Logs what one instrument call returned; a negative int is the instrument's failure code. */
    public static void logResult(Object result, String step) {
        if (result instanceof Integer && (Integer) result < 0) {
            Log.w(TAG, "Factory navigation " + step + " returned " + result);
        } else {
            Log.d(TAG, "Factory navigation " + step + " returned " + result);
        }
    }

    /**
     * Ends the announced guidance on the instrument (status end after the start status), so the
     * cluster leaves its navigation view. Errors are logged and otherwise ignored.
     */
    public final void release() {
        Object inst = this.bydInstrument;
        if (inst != null && this.startSent) {
            try {
                logResult(inst.getClass().getMethod("sendAutoNaviStatus", int.class).invoke(inst, STATUS_END), "end");
            } catch (Exception e) {
                Log.w(TAG, "Factory navigation end failed: " + e);
            }
        }
        this.startSent = false;
        this.guidanceLogged = false;
    }
}
