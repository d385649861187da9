package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The writer of a slot table: groups, five ints each (key, flags and node count, parent anchor,
 * size, data anchor), and their slots, each array with a gap where inserts go. Addresses skip the
 * gap; indexes do not. Anchors (SourceLocation) after the group gap are kept relative to the end,
 * as negative locations, so that moving the gap leaves them valid.
 */
public final class ChannelSpec {
    public int[] groups;
    public Object[] slots;
    public final ArrayList<SourceLocation> anchors;
    public int groupGapStart;
    public int gapLength;
    public int slotsGapStart;
    public int slotsGapLen;
    public int currentGroup;
    public int currentGroupEnd;
    public int currentSlot;
    public int currentSlotEnd;
    public int parent = -1;
    public int insertCount;
    public int nodeCount;
    public int[] startStack = new int[16];
    public int[] endStack = new int[16];
    public int[] nodeCountStack = new int[16];
    public int stackSize;

    public ChannelSpec(int[] groups, int groupCount, Object[] slots, int slotCount, ArrayList<SourceLocation> anchors) {
        this.groups = groups;
        this.slots = slots;
        this.anchors = anchors;
        this.groupGapStart = groupCount;
        this.gapLength = groups.length / 5 - groupCount;
        this.slotsGapStart = slotCount;
        this.slotsGapLen = slots.length - slotCount;
        this.currentGroupEnd = groupCount;
    }

    public final int capacity() {
        return this.groups.length / 5;
    }

    /** The number of groups. */
    public final int size() {
        return capacity() - this.gapLength;
    }

    public final int groupAddress(int index) {
        return index < this.groupGapStart ? index : index + this.gapLength;
    }

    public final int slotAddress(int index) {
        return index < this.slotsGapStart ? index : index + this.slotsGapLen;
    }

    public final int anchorIndex(SourceLocation anchor) {
        int location = anchor.location;
        return location < 0 ? size() + location : location;
    }

    /** The index of the group's parent; -1 for a root group. */
    public final int parentOf(int index) {
        int anchor = this.groups[groupAddress(index) * 5 + 2];
        // Anchors of -2 and below count from the end of the table.
        return anchor > -2 ? anchor : size() + anchor + 2;
    }

    /** The index of the group's first slot after its node and aux slots. */
    public final int groupDataStart(int address, int[] groups) {
        if (address >= capacity()) {
            return this.slots.length - this.slotsGapLen;
        }
        return dataAnchorToIndex(SortedListSearch.countLeaves(address, groups));
    }

    /** The index of the group's first slot. */
    public final int groupSlotStart(int address, int[] groups) {
        if (address >= capacity()) {
            return this.slots.length - this.slotsGapLen;
        }
        return dataAnchorToIndex(groups[address * 5 + 4]);
    }

    private int dataAnchorToIndex(int anchor) {
        return anchor < 0 ? this.slots.length - this.slotsGapLen + anchor + 1 : anchor;
    }

    /** Moves the group gap after the last group, as before a reset. */
    public final void moveGapToEnd() {
        int index = size();
        int gapLen = this.gapLength;
        int gapStart = this.groupGapStart;
        if (gapStart != index) {
            // Anchors between the old and new gap start change between counting from the start
            // and from the end.
            for (int i = 0; i < this.anchors.size(); i++) {
                SourceLocation anchor = this.anchors.get(i);
                if (anchor.location < 0 && size() + anchor.location >= gapStart) {
                    anchor.location = size() + anchor.location;
                }
            }
            if (gapLen > 0) {
                System.arraycopy(this.groups, (gapStart + gapLen) * 5, this.groups, gapStart * 5, (index - gapStart) * 5);
            }
            // Parent anchors of the moved groups are now plain indexes (before the gap).
            int capacity = capacity();
            for (int address = gapStart; address < index && address < capacity; address++) {
                int parentAnchor = this.groups[address * 5 + 2];
                if (parentAnchor <= -2) {
                    this.groups[address * 5 + 2] = size() + parentAnchor + 2;
                }
            }
        }
        this.groupGapStart = index;
    }

    /** Starts the group at index, a subgroup of the current parent, unless it is the parent. */
    public final void ensureStarted(int index) {
        if (this.insertCount > 0) {
            RuntimeChecks.fail("Cannot call ensureStarted() while inserting");
        }
        int parent = this.parent;
        if (parent != index) {
            if (index < parent || index >= this.currentGroupEnd) {
                RuntimeChecks.fail("Started group at " + index + " must be a subgroup of the group at " + parent);
            }
            int oldCurrent = this.currentGroup;
            int oldCurrentSlot = this.currentSlot;
            int oldCurrentSlotEnd = this.currentSlotEnd;
            this.currentGroup = index;
            startGroup();
            this.currentGroup = oldCurrent;
            this.currentSlot = oldCurrentSlot;
            this.currentSlotEnd = oldCurrentSlotEnd;
        }
    }

    /** Enters the current group: it becomes the parent, and its first child the current group. */
    private void startGroup() {
        if (this.stackSize == this.startStack.length) {
            int length = this.stackSize * 2;
            this.startStack = Arrays.copyOf(this.startStack, length);
            this.endStack = Arrays.copyOf(this.endStack, length);
            this.nodeCountStack = Arrays.copyOf(this.nodeCountStack, length);
        }
        this.nodeCountStack[this.stackSize] = this.nodeCount;
        this.startStack[this.stackSize] = this.parent;
        // The end is kept relative to the end of the table, so inserts do not move it.
        this.endStack[this.stackSize] = capacity() - this.gapLength - this.currentGroupEnd;
        this.stackSize++;
        int group = this.currentGroup;
        int address = groupAddress(group);
        this.currentSlot = groupDataStart(address, this.groups);
        this.currentSlotEnd = groupSlotStart(groupAddress(group + 1), this.groups);
        this.nodeCount = this.groups[address * 5 + 1] & 0x3FFFFFF;
        this.parent = group;
        this.currentGroup = group + 1;
        this.currentGroupEnd = group + this.groups[address * 5 + 3];
    }

    /** Moves the current group forward by amount groups, within the current parent. */
    public final void advanceBy(int amount) {
        if (amount < 0) {
            RuntimeChecks.fail("Cannot seek backwards");
        }
        if (this.insertCount > 0) {
            RuntimeChecks.fail("Cannot call seek() while inserting");
        }
        if (amount == 0) {
            return;
        }
        int index = this.currentGroup + amount;
        if (index < this.parent || index > this.currentGroupEnd) {
            RuntimeChecks.fail("Cannot seek outside the current group (" + this.parent + "-" + this.currentGroupEnd + ")");
        }
        this.currentGroup = index;
        int slot = groupSlotStart(groupAddress(index), this.groups);
        this.currentSlot = slot;
        this.currentSlotEnd = slot;
    }
}
