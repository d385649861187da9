/*
 * Holds one shared logging tag built through Logger2.tag.
 */
package unnamed;

public abstract class ConstraintTrackerTags {
    public static final String TAG = Logger2.tag("ConstraintTracker");
}
