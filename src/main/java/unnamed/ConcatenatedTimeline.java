/*
 * Joins several child timelines into one timeline whose windows and periods are the children's,
 * laid end to end. The constructor builds running start offsets for windows and periods, and every
 * index lookup maps a global index to a child and a child-local index through those offsets. Each
 * child's uid is mapped back to its child index, so composite period uids (child uid paired with
 * the child's own period uid) can be resolved again. Next, previous, first and last window
 * navigation walks children either in list order or in the shuffle order, skipping children with
 * no windows.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

public final class ConcatenatedTimeline extends Timeline2 {
    public static final int INIT_MARKER;
    /**
     * Holds shuffled, the child indices in shuffled play order, and indexInShuffled, the inverse
     * mapping from a child index to its position in shuffled.
     */
    public final qh3 shuffleOrder;
    /**
     * Taken from the shuffle order's length, not from the timelines array, so the child navigation
     * methods assume both describe the same number of children.
     */
    public final int childCount;
    public final Timeline2[] timelines;
    /**
     * firstPeriodIndices[k] is the global index of child k's first period, the sum of the period
     * counts of children 0 to k-1; firstWindowIndices holds the same for windows.
     */
    public final int[] firstPeriodIndices;
    public final int[] firstWindowIndices;
    public final Object[] uids;
    /**
     * Maps a child uid to its position in timelines; if two children share a uid, the later put
     * overwrites the earlier one, so the uid resolves to the last child.
     */
    public final HashMap childIndexByUid;
    public final int windowCount;
    public final int periodCount;

    static {
        INIT_MARKER = 0;
    }

    public ConcatenatedTimeline(Timeline2[] timelineArr, Object[] objArr, qh3 shuffleOrder) {
        this.shuffleOrder = shuffleOrder;
        this.childCount = shuffleOrder.shuffled.length;
        int length = timelineArr.length;
        this.timelines = timelineArr;
        this.firstPeriodIndices = new int[length];
        this.firstWindowIndices = new int[length];
        this.uids = objArr;
        this.childIndexByUid = new HashMap();
        int windowOffset = 0;
        int periodOffset = 0;
        int i = 0;
        // Running sums: with child window counts 2, 0 and 3, firstWindowIndices becomes {0, 2, 2}
        // and windowCount 5. An empty child shares its start offset with the next child.
        for (Timeline2 timeline : timelineArr) {
            this.timelines[i] = timeline;
            this.firstWindowIndices[i] = windowOffset;
            this.firstPeriodIndices[i] = periodOffset;
            windowOffset += timeline.getWindowCount();
            periodOffset += this.timelines[i].getPeriodCount();
            this.childIndexByUid.put(objArr[i], Integer.valueOf(i));
            i++;
        }
        this.windowCount = windowOffset;
        this.periodCount = periodOffset;
    }

    /**
     * Each Source supplies its timeline through getConfig and its uid through getValue, both read
     * in list order so timelines[k] and uids[k] belong to the same source.
     */
    public ConcatenatedTimeline(ArrayList arrayList, qh3 shuffleOrder) {
        this(timelinesOf(arrayList), uidsOf(arrayList), shuffleOrder);
    }

    private static Timeline2[] timelinesOf(ArrayList list) {
        Timeline2[] timelines = new Timeline2[list.size()];
        int size = list.size();
        int i = 0;
        while (i < size) {
            timelines[i] = ((Source) list.get(i)).getConfig();
            i++;
        }
        return timelines;
    }

    private static Object[] uidsOf(ArrayList list) {
        Object[] uids = new Object[list.size()];
        int size = list.size();
        int i = 0;
        while (i < size) {
            uids[i] = ((Source) list.get(i)).getValue();
            i++;
        }
        return uids;
    }

    @Override // unnamed.Timeline2
    public final int getFirstWindowIndex(boolean z) {
        // Without shuffling the walk starts at child 0; with shuffling it starts at the first
        // child in shuffled, which exists because childCount equals shuffled.length and is
        // non-zero here.
        int nextChildIndex = 0;
        if (this.childCount == 0) {
            return -1;
        }
        if (z) {
            int[] iArr = this.shuffleOrder.shuffled;
            nextChildIndex = iArr.length > 0 ? iArr[0] : -1;
        }
        int i = nextChildIndex;
        while (true) {
            if (!this.timelines[i].isEmpty()) {
                // The child's local first window is turned into a global index by adding the
                // child's window start offset.
                return this.firstWindowIndices[i] + this.timelines[i].getFirstWindowIndex(z);
            }
            i = getNextChildIndex(i, z);
            if (i == -1) {
                return -1;
            }
        }
    }

    /**
     * Returns the child after child i in the chosen order, or -1 when i is last. In shuffle mode
     * with shuffled {2, 0, 1} (so indexInShuffled {1, 2, 0}), the child after 2 is 0 and the child
     * after 1 is -1.
     */
    public final int getNextChildIndex(int i, boolean z) {
        if (z) {
            qh3 shuffleOrder = this.shuffleOrder;
            int shuffledIndex = shuffleOrder.indexInShuffled[i] + 1;
            int[] shuffled = shuffleOrder.shuffled;
            if (shuffledIndex < shuffled.length) {
                return shuffled[shuffledIndex];
            }
            return -1;
        }
        return i < this.childCount - 1 ? i + 1 : -1;
    }

    /**
     * Mirror of getNextChildIndex: steps one position back in shuffled, or to i - 1 in list order,
     * giving -1 before the first child.
     */
    public final int getPreviousChildIndex(int i, boolean z) {
        if (z) {
            qh3 shuffleOrder = this.shuffleOrder;
            int shuffledIndex = shuffleOrder.indexInShuffled[i] - 1;
            if (shuffledIndex >= 0) {
                return shuffleOrder.shuffled[shuffledIndex];
            }
            return -1;
        }
        return i > 0 ? i - 1 : -1;
    }

    @Override // unnamed.Timeline2
    public final int getIndexOfPeriod(Object obj) {
        int childIndex;
        if (!(obj instanceof Pair)) {
            return -1;
        }
        Pair pair = (Pair) obj;
        Object childUid = pair.first;
        Object periodUid = pair.second;
        Integer num = (Integer) this.childIndexByUid.get(childUid);
        if (num == null) {
            childIndex = -1;
        } else {
            childIndex = num.intValue();
        }
        if (childIndex == -1) {
            return -1;
        }
        int indexOfPeriod = this.timelines[childIndex].getIndexOfPeriod(periodUid);
        if (indexOfPeriod == -1) {
            return -1;
        }
        // Child-local period index plus the child's period start offset gives the global period
        // index.
        return this.firstPeriodIndices[childIndex] + indexOfPeriod;
    }

    @Override // unnamed.Timeline2
    public final int getLastWindowIndex(boolean z) {
        int previousChildIndex;
        if (this.childCount == 0) {
            return -1;
        }
        if (z) {
            int[] iArr = this.shuffleOrder.shuffled;
            previousChildIndex = iArr.length > 0 ? iArr[iArr.length - 1] : -1;
        } else {
            previousChildIndex = this.childCount - 1;
        }
        int i = previousChildIndex;
        while (true) {
            if (!this.timelines[i].isEmpty()) {
                return this.firstWindowIndices[i] + this.timelines[i].getLastWindowIndex(z);
            }
            i = getPreviousChildIndex(i, z);
            if (i == -1) {
                return -1;
            }
        }
    }

    @Override // unnamed.Timeline2
    public final int getNextIndex(int i, int repeatMode, boolean z) {
        // Finds the child that owns global window i by binary search over the window start
        // offsets; i minus that child's start offset is the child-local window index.
        int childIndex = Bundler.binarySearchFloor(this.firstWindowIndices, i + 1, false, false);
        int windowOffset = this.firstWindowIndices[childIndex];
        // Repeat mode 2 is passed to the child as 0, so a child does not wrap back into itself;
        // wrapping is handled below across the whole concatenation. Other modes reach the child
        // unchanged.
        int nextIndex = this.timelines[childIndex].getNextIndex(i - windowOffset, repeatMode != 2 ? repeatMode : 0, z);
        if (nextIndex != -1) {
            return windowOffset + nextIndex;
        }
        int nextChildIndex = getNextChildIndex(childIndex, z);
        while (true) {
            // Skips children with no windows. With counts {2, 0, 3} and no shuffle, the window
            // after global 1 (child 0's last) skips child 1 and lands on child 2's first window,
            // global 2.
            if (nextChildIndex == -1 || !this.timelines[nextChildIndex].isEmpty()) {
                break;
            }
            nextChildIndex = getNextChildIndex(nextChildIndex, z);
        }
        if (nextChildIndex != -1) {
            return this.firstWindowIndices[nextChildIndex] + this.timelines[nextChildIndex].getFirstWindowIndex(z);
        }
        // Past the last non-empty child, mode 2 wraps to the first window of the whole timeline;
        // any other mode ends with -1.
        if (repeatMode == 2) {
            return getFirstWindowIndex(z);
        }
        return -1;
    }

    @Override // unnamed.Timeline2
    public final Period2 getPeriod(int i, Period2 period, boolean z) {
        // Same owner lookup as for windows, but over period start offsets, giving the child and
        // its local period index.
        int childIndex = Bundler.binarySearchFloor(this.firstPeriodIndices, i + 1, false, false);
        int windowOffset = this.firstWindowIndices[childIndex];
        int periodOffset = this.firstPeriodIndices[childIndex];
        this.timelines[childIndex].getPeriod(i - periodOffset, period, z);
        // The child reports its own window index, so the child's window start offset is added to
        // make it global.
        period.windowIndex += windowOffset;
        if (z) {
            Object childUid = this.uids[childIndex];
            Object periodUid = period.uid;
            // Rejects a null child period uid before it is wrapped into the composite uid.
            periodUid.getClass();
            period.uid = Pair.create(childUid, periodUid);
        }
        return period;
    }

    @Override // unnamed.Timeline2
    public final Period2 getPeriodByUid(Object obj, Period2 period) {
        int childIndex;
        Pair pair = (Pair) obj;
        Object childUid = pair.first;
        Object periodUid = pair.second;
        Integer num = (Integer) this.childIndexByUid.get(childUid);
        if (num == null) {
            childIndex = -1;
        } else {
            childIndex = num.intValue();
        }
        int windowOffset = this.firstWindowIndices[childIndex];
        this.timelines[childIndex].getPeriodByUid(periodUid, period);
        period.windowIndex += windowOffset;
        period.uid = obj;
        return period;
    }

    @Override // unnamed.Timeline2
    public final int getPeriodCount() {
        return this.periodCount;
    }

    @Override // unnamed.Timeline2
    public final int getPreviousIndex(int i, int repeatMode, boolean z) {
        int childIndex = Bundler.binarySearchFloor(this.firstWindowIndices, i + 1, false, false);
        int windowOffset = this.firstWindowIndices[childIndex];
        int previousIndex = this.timelines[childIndex].getPreviousIndex(i - windowOffset, repeatMode != 2 ? repeatMode : 0, z);
        if (previousIndex != -1) {
            return previousIndex + windowOffset;
        }
        int previousChildIndex = getPreviousChildIndex(childIndex, z);
        while (true) {
            if (previousChildIndex == -1 || !this.timelines[previousChildIndex].isEmpty()) {
                break;
            }
            previousChildIndex = getPreviousChildIndex(previousChildIndex, z);
        }
        if (previousChildIndex != -1) {
            return this.firstWindowIndices[previousChildIndex] + this.timelines[previousChildIndex].getLastWindowIndex(z);
        }
        if (repeatMode == 2) {
            return getLastWindowIndex(z);
        }
        return -1;
    }

    @Override // unnamed.Timeline2
    public final Object getUidOfPeriod(int i) {
        // Composite uid of child uid and the child's own period uid, the form getIndexOfPeriod and
        // getPeriodByUid take back.
        int childIndex = Bundler.binarySearchFloor(this.firstPeriodIndices, i + 1, false, false);
        return Pair.create(this.uids[childIndex], this.timelines[childIndex].getUidOfPeriod(i - this.firstPeriodIndices[childIndex]));
    }

    @Override // unnamed.Timeline2
    public final WindowTimeline getWindow(int i, WindowTimeline windowTimeline, long positionProjectionUs) {
        int childIndex = Bundler.binarySearchFloor(this.firstWindowIndices, i + 1, false, false);
        int windowOffset = this.firstWindowIndices[childIndex];
        int periodOffset = this.firstPeriodIndices[childIndex];
        this.timelines[childIndex].getWindow(i - windowOffset, windowTimeline, positionProjectionUs);
        Object uid = this.uids[childIndex];
        Object windowUid = windowTimeline.uid;
        // A child window carrying the placeholder uid is identified by the child uid alone; any
        // other uid is paired with the child uid so uids from different children stay distinct.
        windowTimeline.uid = WindowTimeline.PLACEHOLDER_UID == windowUid ? uid : Pair.create(uid, windowUid);
        // The child's period range is local to the child, so both ends are shifted by the child's
        // period start offset.
        windowTimeline.firstPeriodIndex += periodOffset;
        windowTimeline.lastPeriodIndex += periodOffset;
        return windowTimeline;
    }

    @Override // unnamed.Timeline2
    public final int getWindowCount() {
        return this.windowCount;
    }
}
