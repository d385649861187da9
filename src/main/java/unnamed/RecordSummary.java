package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The rejected records of one parameter type in an identification reply: how many were pending,
 * how many in error, and the message ids they name.
 */
public final class RecordSummary {
    public int pendingCount;
    public int errorCount;
    public final List messageIds = new ArrayList();
}
