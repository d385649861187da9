/*
 * A group of entries that share one timestamp, ordered by timeUs, which starts at a fixed negative
 * value.
 */
package unnamed;

import java.util.ArrayList;

public final class TimedItem implements Comparable {
    public long timeUs = -9223372036854775807L;
    public final ArrayList entries = new ArrayList();

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Long.compare avoids the overflow that subtracting two long values could cause.
        return Long.compare(this.timeUs, ((TimedItem) obj).timeUs);
    }
}
