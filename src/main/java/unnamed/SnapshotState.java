/*
 * Per-snapshot record for a derived value. slots maps each dependency to an int, owner stays UNSET
 * until a value is stored, and cachedHash is a hash over the dependencies' current records. c
 * decides whether the stored value can be reused in a snapshot. It recomputes the hash through
 * computeHash only when the snapshot's id or index differs from the cached stamp and version. a
 * copies slots, owner and cachedHash from another record, and b makes a fresh unset record; c and
 * computeHash read the shared fields under the Snapshots.c lock.
 */
package unnamed;

public final class SnapshotState extends StateRecord {

    public SnapshotState(long snapshotId) {
        super(snapshotId);
        ObjectIntTable et = ObjectIntTable.EMPTY;
        this.slots = et;
        // A new record has empty slots and the UNSET owner, so c reports it invalid until it is
        // filled.
        this.owner = UNSET;
    }

    @Override
    public final void a(StateRecord c) {
        SnapshotState other = (SnapshotState) c;
        ObjectIntTable slots = other.slots;
        this.slots = slots;
        Object owner = other.owner;
        this.owner = owner;
        int cachedHash = other.cachedHash;
        this.cachedHash = cachedHash;
    }

    @Override
    public final StateRecord b(long snapshotId) {
        SnapshotState ret = new SnapshotState(snapshotId);
        return ret;
    }

    // Valid unless no value was stored, or the snapshot moved on and the dependency hash no longer matches.
    public final boolean c(DerivedSnapshotState derivedState, Result3 snapshot) {
        boolean changed;
        // Stamp and version are read as a pair under Snapshots.c so they come from one consistent
        // snapshot state.
        synchronized (Snapshots.c) {
            long cachedStampBefore = this.cachedStamp;
            long currentStamp = snapshot.getId();
            // For example, a stamp of 5 and version 2 against a snapshot with id 5 and index 2
            // gives changed false, so the hash is not recomputed.
            changed = !(cachedStampBefore == currentStamp && this.cachedVersion == snapshot.getIndex());
        }
        boolean valid = true;
        // The hash is recomputed only when the snapshot changed, and the || skips it entirely when
        // the owner is still UNSET.
        if (this.owner == UNSET || changed && this.cachedHash != this.computeHash(derivedState, snapshot)) {
            valid = false;
        }

        // Storing the new stamp and version means the next check in the same snapshot takes the
        // cheap path.
        if (valid && changed) {
            synchronized (Snapshots.c) {
                this.cachedStamp = snapshot.getId();
                this.cachedVersion = snapshot.getIndex();
            }
        }
        return valid;
    }

    public final int computeHash(DerivedSnapshotState derivedState, Result3 snapshot) {
        ObjectIntTable currentSlots;
        synchronized (Snapshots.c) {
            currentSlots = this.slots;
        }
        int defaultHashCode = 7;
        // With no dependencies the result is the fixed hash 7, the same value the loop below
        // starts from.
        if (currentSlots.size != 0) {
            int currentSize = 0;
            ObserverVector cpsUnwinder = DerivedStateTracking.observers();
            Object[] cpsUnwindeCurrentElements = cpsUnwinder.array;
            int cpsUnwinderSize = cpsUnwinder.size;
            // Every start() here is paired with a done() in the finally block, even if
            // recalculating a dependency throws.
            if (0 < cpsUnwinderSize) {
                // The do-while is entered only when at least one observer exists.
                do {
                    ((CalculationObserver) cpsUnwindeCurrentElements[currentSize]).start();
                    currentSize++;
                } while (currentSize < cpsUnwinderSize);
            }
            try {
                Object[] keys = currentSlots.keys;
                int[] values = currentSlots.values;
                long[] metadata = currentSlots.metadata;
                int cap = metadata.length - 2;
                if (cap >= 0) {
                    int dust = 0;
                    // Walks the occupied slots of the open-addressing table, eight per metadata word.
                    for (; ; ) {
                        long currentLong = metadata[dust];
                        // A byte with its high bit clear marks a full slot; this test skips any
                        // word that holds no full slot at all.
                        if ((~currentLong << 7 & currentLong & 0x8080808080808080L) != 0x8080808080808080L) {
                            // Gives 8 for every word before the last and 7 when dust equals cap.
                            // Before the last word dust - cap is negative, so its complement has a
                            // sign bit of 0.
                            int currentDelta = 8 - (~(dust - cap) >>> 31);
                            for (int innerIdx = 0; innerIdx < currentDelta; innerIdx++) {
                                if ((currentLong & 0xFF) < 128) {
                                    // The slot index is the word index times 8 plus the position
                                    // inside the word.
                                    int currentTableIdx = (dust << 3) + innerIdx;
                                    Object key = keys[currentTableIdx];
                                    int value = values[currentTableIdx];
                                    om3 previousRecordOwner = (om3) key;
                                    // Only entries whose int value is 1 contribute to the hash.
                                    if (value == 1) {
                                        StateRecord physRecord;
                                        if (!(previousRecordOwner instanceof DerivedSnapshotState)) {
                                            // A plain state object contributes the record that is
                                            // readable in this snapshot, found with Snapshots.g.
                                            physRecord = Snapshots.g(previousRecordOwner.a(), snapshot);
                                        } else {
                                            DerivedSnapshotState previousDerivedState = (DerivedSnapshotState) previousRecordOwner;
                                            StateRecord storedRecord = previousDerivedState.k;
                                            StateRecord currentStateRecord = Snapshots.g(storedRecord, snapshot);
                                            SnapshotState currentSnapshotState = (SnapshotState) currentStateRecord;
                                            // A derived dependency is brought to its record for
                                            // this snapshot through its own g call before it is
                                            // hashed.
                                            physRecord = previousDerivedState.g(currentSnapshotState, snapshot, false, previousDerivedState.i);
                                        }
                                        int physRecordHash = System.identityHashCode(physRecord);
                                        // Mixes in the record's identity hash and its a field, so
                                        // a replaced record object changes the hash even when its
                                        // contents are equal.
                                        defaultHashCode = (defaultHashCode * 31 + physRecordHash) * 31 + Long.hashCode(physRecord.a);
                                    }
                                }
                                currentLong >>= 8;
                            }
                            if (currentDelta != 8) {
                                // A word that holds fewer than 8 slots is the last one, so the
                                // walk ends here.
                                return defaultHashCode;
                            }
                        }
                        if (dust == cap)
                            break;
                        dust++;
                    }
                }
            } finally {
                // done() is called on the observers in the vector at this point, read again from
                // the vector instead of reusing the earlier array.
                Object[] cpsWinderElementsBefore = cpsUnwinder.array;
                int cpsWinderSize = cpsUnwinder.size;
                for (int index = 0; index < cpsWinderSize; index++) {
                    CalculationObserver cpsUnwinderElem = (CalculationObserver) cpsWinderElementsBefore[index];
                    cpsUnwinderElem.done();
                }
            }
            return defaultHashCode;
        }
        return 7;
    }

    /**
     * Compared by identity, so an owner that was stored as null is still told apart from one that
     * was never set.
     */
    public static final Object UNSET;

    public ObjectIntTable slots;
    public Object owner;

    static {
        Object obj = new Object();
        UNSET = obj;
    }

    public int cachedHash;
    public long cachedStamp;
    public int cachedVersion;
}
