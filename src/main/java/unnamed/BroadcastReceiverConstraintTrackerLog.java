/*
 * Holds one logging tag, built once at class load by a prefix helper.
 */
package unnamed;

public abstract class BroadcastReceiverConstraintTrackerLog {
    public static final String TAG;

    static {
        String tag = Logger2.tagWithPrefix("BrdcstRcvrCnstrntTrckr");
        TAG = tag;
    }
}
