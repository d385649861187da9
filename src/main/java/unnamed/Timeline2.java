/*
 * Abstract timeline of windows, each covering a contiguous run of periods. Subclasses supply the
 * counts, uid lookup and index-based fills of the caller's reusable WindowTimeline and Period2
 * holders. From these the base class derives: resolving a window position to a period uid and
 * offset, navigating windows in three modes (0 stops, 1 repeats, 2 wraps), and equality and
 * hashing over all windows, periods and the navigation order. The value -9223372036854775807L
 * marks an unset time throughout.
 */
package unnamed;

import android.util.Pair;

public abstract class Timeline2 {
    /**
     * Shared empty timeline instance created once when the class loads.
     */
    public static final EmptyTimeline EMPTY = new EmptyTimeline();

    static {
        MediaUtil.intToStringMaxRadix(0);
        MediaUtil.intToStringMaxRadix(1);
        MediaUtil.intToStringMaxRadix(2);
    }

    /**
     * Returns -1 for an empty timeline and otherwise 0; the flag does not affect this base
     * version.
     */
    public int getFirstWindowIndex(boolean z) {
        if (isEmpty()) {
            return -1;
        }
        return 0;
    }

    public abstract int getIndexOfPeriod(Object obj);

    public abstract Period2 getPeriod(int i, Period2 period2, boolean z);

    public abstract int getPeriodCount();

    public final Pair getPeriodPositionUs(WindowTimeline windowTimeline, Period2 period2, int i, long j) {
        // A position of 0 is used for window resolution. An unresolvable position yields null from
        // the internal call, which this getClass() turns into a NullPointerException.
        Pair periodPositionUsInternal = getPeriodPositionUsInternal(windowTimeline, period2, i, j, 0L);
        periodPositionUsInternal.getClass();
        return periodPositionUsInternal;
    }

    public final Pair getPeriodPositionUsInternal(WindowTimeline windowTimeline, Period2 period2, int i, long j, long j2) {
        // The window index must lie in [0, window count).
        AppUtils.checkElementIndex(i, getWindowCount());
        getWindow(i, windowTimeline, j2);
        // An unset requested position falls back to the window's default position; if that is also
        // unset, there is no position and null is returned.
        if (j == -9223372036854775807L) {
            j = windowTimeline.defaultPositionUs;
            if (j == -9223372036854775807L) {
                return null;
            }
        }
        int i2 = windowTimeline.firstPeriodIndex;
        getPeriod(i2, period2, false);
        // Walks forward from the window's first period while the next period starts at or before
        // the position. With periods starting at 0, 5,000,000 and 10,000,000 µs, a position of
        // 7,000,000 stops at the middle period.
        while (i2 < windowTimeline.lastPeriodIndex && period2.positionInWindowUs != j) {
            int i3 = i2 + 1;
            if (getPeriod(i3, period2, false).positionInWindowUs > j) {
                break;
            }
            i2 = i3;
        }
        // Fetched again with true so the period's uid is filled in for the returned pair.
        getPeriod(i2, period2, true);
        long j3 = j - period2.positionInWindowUs;
        long j4 = period2.durationUs;
        if (j4 != -9223372036854775807L) {
            j3 = Math.min(j3, j4 - 1);
        }
        long max = Math.max(0L, j3);
        Object obj = period2.uid;
        obj.getClass();
        return Pair.create(obj, Long.valueOf(max));
    }

    public abstract WindowTimeline getWindow(int i, WindowTimeline windowTimeline, long j);

    public abstract int getWindowCount();

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Timeline2)) {
            return false;
        }
        Timeline2 timeline = (Timeline2) obj;
        // Timelines match only if their counts agree, every window and period is pairwise equal,
        // the first and last windows agree, and stepping with mode 0 from first to last gives the
        // same indices.
        if (timeline.getWindowCount() == getWindowCount() && timeline.getPeriodCount() == getPeriodCount()) {
            // Separate holders for each side, so filling one timeline's data does not overwrite
            // the other's before comparison.
            WindowTimeline windowTimeline = new WindowTimeline();
            Period2 period = new Period2();
            WindowTimeline windowTimeline2 = new WindowTimeline();
            Period2 period2 = new Period2();
            for (int i = 0; i < getWindowCount(); i++) {
                if (!getWindow(i, windowTimeline, 0L).equals(timeline.getWindow(i, windowTimeline2, 0L))) {
                    return false;
                }
            }
            for (int i2 = 0; i2 < getPeriodCount(); i2++) {
                if (!getPeriod(i2, period, true).equals(timeline.getPeriod(i2, period2, true))) {
                    return false;
                }
            }
            int firstWindowIndex = getFirstWindowIndex(true);
            if (firstWindowIndex != timeline.getFirstWindowIndex(true)) {
                return false;
            }
            int lastWindowIndex = getLastWindowIndex(true);
            if (lastWindowIndex != timeline.getLastWindowIndex(true)) {
                return false;
            }
            int i3 = firstWindowIndex;
            // Stops on reaching the last window index; mode 0 steps forward one at a time until
            // then.
            while (i3 != lastWindowIndex) {
                int nextIndex = getNextIndex(i3, 0, true);
                if (nextIndex != timeline.getNextIndex(i3, 0, true)) {
                    return false;
                }
                i3 = nextIndex;
            }
            return true;
        }
        return false;
    }

    public Period2 getPeriodByUid(Object obj, Period2 period2) {
        // Resolves the uid to its index, then fills the holder with uid data included.
        return getPeriod(getIndexOfPeriod(obj), period2, true);
    }

    /**
     * Fills the window using a default-position projection of 0.
     */
    public final void getWindowInto(int i, WindowTimeline windowTimeline) {
        getWindow(i, windowTimeline, 0L);
    }

    @Override
    public int hashCode() {
        WindowTimeline windowTimeline = new WindowTimeline();
        Period2 period = new Period2();
        // Seeded with 217 plus the window count, then mixed in with multiplier 31 along with each
        // window's, the period count's and each period's hash.
        int windowCount = getWindowCount() + 217;
        for (int i = 0; i < getWindowCount(); i++) {
            windowCount = (windowCount * 31) + getWindow(i, windowTimeline, 0L).hashCode();
        }
        int periodCount = (windowCount * 31) + getPeriodCount();
        for (int i2 = 0; i2 < getPeriodCount(); i2++) {
            periodCount = (periodCount * 31) + getPeriod(i2, period, true).hashCode();
        }
        // Mixes in the mode-0 navigation order. getNextIndex returns -1 after the last window,
        // which ends the loop, and an empty timeline starts at -1 so nothing is added.
        for (int firstWindowIndex = getFirstWindowIndex(true); firstWindowIndex != -1; firstWindowIndex = getNextIndex(firstWindowIndex, 0, true)) {
            periodCount = (periodCount * 31) + firstWindowIndex;
        }
        return periodCount;
    }

    public int getLastWindowIndex(boolean z) {
        if (isEmpty()) {
            return -1;
        }
        return getWindowCount() - 1;
    }

    public abstract Object getUidOfPeriod(int i);

    public final int getNextWindowIndex(int i, Period2 period2, WindowTimeline windowTimeline, int i2, boolean z) {
        // A period that is not last in its window simply moves to i + 1. After a window's last
        // period, the next window chosen by the mode is found and its first period returned, or -1
        // if there is none.
        int i3 = getPeriod(i, period2, false).windowIndex;
        if (getWindow(i3, windowTimeline, 0L).lastPeriodIndex == i) {
            int nextIndex = getNextIndex(i3, i2, z);
            if (nextIndex == -1) {
                return -1;
            }
            return getWindow(nextIndex, windowTimeline, 0L).firstPeriodIndex;
        }
        return i + 1;
    }

    public int getNextIndex(int i, int i2, boolean z) {
        // With 3 windows and i = 2: mode 0 returns -1, mode 1 returns 2, mode 2 wraps to 0. Any
        // other mode is reported as an illegal state and 0 is returned.
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 == 2) {
                    return i != getLastWindowIndex(z) ? i + 1 : getFirstWindowIndex(z);
                }
                ErrorReporter.illegalState();
                return 0;
            }
            return i;
        } else if (i == getLastWindowIndex(z)) {
            return -1;
        } else {
            return i + 1;
        }
    }

    public int getPreviousIndex(int i, int i2, boolean z) {
        // Mirror of getNextIndex. With i at the first window, mode 0 returns -1 and mode 2 wraps
        // to the last window.
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 == 2) {
                    return i != getFirstWindowIndex(z) ? i - 1 : getLastWindowIndex(z);
                }
                ErrorReporter.illegalState();
                return 0;
            }
            return i;
        } else if (i == getFirstWindowIndex(z)) {
            return -1;
        } else {
            return i - 1;
        }
    }
}
