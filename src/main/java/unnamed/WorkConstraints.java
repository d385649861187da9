package unnamed;

/** The log tag of the work constraints tracking. */
public final class WorkConstraints {
    public static final String TAG = Logger2.tagFor("WorkConstraintsTracker");
}
