/*
 * Exposes a SlotSet as a java.util.Set, forwarding reads to set and writes to mutableSet, which
 * the constructor points at the same SlotSet. The bulk operations work directly on the SlotSet's
 * open-addressed layout: a keys array plus metadata longs that each pack eight one-byte slot
 * control values. addAll, removeAll and retainAll each report a change by comparing size before
 * and after. Iteration is handed to ScatterSetIterator and array conversion to
 * AtomicQueueSynchronizer helpers.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ScatterSetView implements SetMarker, Set, ReadOnlyMapMarker {
    public final SlotSet set;
    public final SlotSet mutableSet;

    public ScatterSetView(SlotSet slotSet) {
        this.set = slotSet;
        this.mutableSet = slotSet;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean add(Object obj) {
        return this.mutableSet.add(obj);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean addAll(Collection collection) {
        // getClass makes a null collection throw NullPointerException before anything is added.
        collection.getClass();
        SlotSet sink = this.mutableSet;
        int i = sink.size;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            sink.addUnchecked(it.next());
        }
        return i != sink.size;
    }

    @Override // java.util.Set, java.util.Collection
    public final void clear() {
        this.mutableSet.clear();
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean contains(Object obj) {
        return this.set.contains(obj);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean containsAll(Collection collection) {
        collection.getClass();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!this.set.contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another ScatterSetView of exactly this class can be equal; a plain Set holding the
        // same elements is not.
        if (obj != null && ScatterSetView.class == obj.getClass()) {
            return this.set.equals(((ScatterSetView) obj).set);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.set.hashCode();
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean isEmpty() {
        return this.set.isEmpty();
    }

    @Override // java.util.Set, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new ScatterSetIterator(this);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean remove(Object obj) {
        return this.mutableSet.remove(obj);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        SlotSet sink = this.mutableSet;
        int i = sink.size;
        for (Object obj : collection) {
            // The key's hash (0 for null) is mixed; its low 7 bits become the tag matched against
            // control bytes, and the remaining bits, masked with capacity, pick the first slot to
            // probe.
            int i2 = (obj != null ? obj.hashCode() : 0) * (-862048943);
            int i3 = i2 ^ (i2 << 16);
            int i4 = i3 & 127;
            int i5 = sink.capacity;
            int i6 = (i3 >>> 7) & i5;
            int i7 = 0;
            int index;
            // Probe the metadata groups until the key is found or an empty slot ends the chain
            probe:
            while (true) {
                long[] jArr = sink.metadata;
                int i8 = i6 >> 3;
                int i9 = (i6 & 7) << 3;
                // Reads eight control bytes starting at slot i6, joining two metadata words when
                // i6 is not a multiple of 8; the mask clears the high word when the shift is 0,
                // because a Java shift by 64 would not move it.
                long j = ((jArr[i8 + 1] << (64 - i9)) & ((-(long) i9) >> 63)) | (jArr[i8] >>> i9);
                long j2 = (i4 * 72340172838076673L) ^ j;
                // XOR with the tag copied into every byte turns matching bytes into zero, and this
                // test sets a high bit for candidate bytes, which areEqual then confirms.
                long j3 = (~j2) & (j2 - 72340172838076673L) & -9187201950435737472L;
                while (j3 != 0) {
                    // Each set high bit gives a byte offset in the group, which is added to the
                    // probe start and wrapped with capacity.
                    int i10 = ((Long.numberOfTrailingZeros(j3) >> 3) + i6) & i5;
                    if (ObjectEquality.areEqual(sink.keys[i10], obj)) {
                        index = i10;
                        break probe;
                    }
                    j3 &= j3 - 1;
                }
                // A group holding an empty slot ends the probe chain, so the key is absent and
                // index becomes -1.
                if ((j & ((~j) << 6) & -9187201950435737472L) != 0) {
                    index = -1;
                    break;
                }
                // The step grows by 8 each round, so the start moves ahead 8, then 16, then 24
                // slots.
                i7 += 8;
                i6 = (i6 + i7) & i5;
            }
            if (index >= 0) {
                sink.removeAt(index);
            }
        }
        return i != sink.size;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        SlotSet sink = this.mutableSet;
        Object[] objArr = sink.keys;
        int i = sink.size;
        long[] jArr = sink.metadata;
        int length = jArr.length - 2;
        if (length >= 0) {
            int i2 = 0;
            while (true) {
                long j = jArr[i2];
                // Skip groups whose slots are all empty or deleted
                if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                    // Words before the last one scan 8 slots; when i2 equals length the expression
                    // gives 7, and that shorter word then ends the loop.
                    int i3 = 8 - ((~(i2 - length)) >>> 31);
                    for (int i4 = 0; i4 < i3; i4++) {
                        // A control byte below 128 marks an occupied slot, and its key is removed
                        // unless the collection contains it.
                        if ((255 & j) < 128) {
                            int i5 = (i2 << 3) + i4;
                            if (!CollectionUtils.contains(collection, objArr[i5])) {
                                sink.removeAt(i5);
                            }
                        }
                        j >>= 8;
                    }
                    if (i3 != 8) {
                        break;
                    }
                }
                if (i2 == length) {
                    break;
                }
                i2++;
            }
        }
        return i != sink.size;
    }

    @Override // java.util.Set, java.util.Collection
    public final int size() {
        return this.set.size;
    }

    @Override // java.util.Set, java.util.Collection
    public final Object[] toArray(Object[] objArr) {
        objArr.getClass();
        return AtomicQueueSynchronizer.toArrayTyped(this, objArr);
    }

    @Override
    public final String toString() {
        return this.set.toString();
    }

    @Override // java.util.Set, java.util.Collection
    public final Object[] toArray() {
        return AtomicQueueSynchronizer.toArrayUntyped(this);
    }
}
