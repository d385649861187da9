/*
 * Caches the result of a calculation in snapshot state records and recomputes it only when the
 * record readable in the current snapshot fails its validity check. Reads go through getValue or
 * h, which pick the record for the current snapshot and pass it to g. g either reuses that record,
 * optionally replaying its recorded dependencies to the read observer, or reruns the calculation
 * while collecting the states it reads. Calculation observers are started and finished around both
 * paths. A thread-local depth counter tracks nesting, and the snapshot is notified and the record
 * stamped only when that counter is 0.
 */
package unnamed;

public final class DerivedSnapshotState extends StateObjectBase implements DerivedValueState {
   public final ValueProvider3 i;
   public final SnapshotMutationPolicy j;
   /**
    * Head of the record chain, read through a and replaced through c.
    */
   public SnapshotState k;

   public DerivedSnapshotState(ValueProvider3 calculation, SnapshotMutationPolicy policy) {
      this.i = calculation;
      this.j = policy;
      // The first record is tagged with the id of the snapshot current at construction.
      k = new SnapshotState(Snapshots.h().getId());
   }

   @Override
   public final StateRecord a() {
      return k;
   }

   @Override
   public final void c(StateRecord record) {
      // Any record that is not a SnapshotState fails here with ClassCastException.
      k = (SnapshotState) record;
   }

   /**
    * Returns readable itself when its check against snapshot passes; otherwise it runs calculation
    * and returns readable updated in place or a newly written record, and forceDependencyReads
    * matters only on the reuse path.
    */
   public final SnapshotState g(SnapshotState readable, Result3 snapshot, boolean forceDependencyReads, ValueProvider3 calculation) {
      SnapshotState result = readable;
      if (readable.c(this, snapshot)) {
         // A reused value is still reported along with each dependency it read, so the caller's
         // read observer registers the same states as if the calculation had run.
         if (forceDependencyReads) {
            ObserverVector observers = DerivedStateTracking.observers();
            Object[] observerItems = observers.array;
            int observerCount = observers.size;
            for (int index = 0; index < observerCount; index++) {
               ((CalculationObserver) observerItems[index]).start();
            }
            try {
               // Re-reports every recorded dependency to the current read observer
               ObjectIntTable dependencies = readable.slots;
               ThreadLocal depthHolder = DerivedStateTracking.calculationDepth;
               wu1 depth = (wu1) depthHolder.get();
               if (depth == null) {
                  depth = new wu1();
                  depthHolder.set(depth);
               }
               // Each dependency's stored depth is added to this base so replayed reads are
               // reported at their nested level, and the base is restored after the walk.
               int baseDepth = depth.a;
               Object[] keys = dependencies.keys;
               int[] values = dependencies.values;
               long[] metadata = dependencies.metadata;
               // Metadata packs eight control bytes per long; with fewer than two longs there is
               // no group to scan.
               int lastGroup = metadata.length - 2;
               if (lastGroup >= 0) {
                  int group = 0;
                  while (true) {
                     long word = metadata[group];
                     // Skips groups whose slots are all empty or deleted
                     if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        // Groups before lastGroup scan 8 slots and lastGroup scans 7: with
                        // lastGroup 2, group 0 gives 8 - (~(-2) >>> 31) = 8 - 0 = 8, while group 2
                        // gives 8 - (~0 >>> 31) = 7, which also ends the loop.
                        int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotsInGroup; slot++) {
                           // A control byte below 128 marks an occupied slot, and its entry index
                           // is group * 8 + slot, so slot 3 of group 2 is entry 19.
                           if ((word & 0xffL) < 128L) {
                              int entry = (group << 3) + slot;
                              Object key = keys[entry];
                              int dependencyDepth = values[entry];
                              ObservableState dependency = (ObservableState) key;
                              depth.a = baseDepth + dependencyDepth;
                              OneArgFunction readObserver = snapshot.readObserver();
                              if (readObserver != null) {
                                 readObserver.a(dependency);
                              }
                           }
                           // Moves the next slot's control byte into the low eight bits.
                           word >>= 8;
                        }
                        if (slotsInGroup != 8) {
                           break;
                        }
                     }
                     if (group == lastGroup) {
                        break;
                     }
                     group++;
                  }
               }
               depth.a = baseDepth;
            } finally {
               Object[] doneItems = observers.array;
               int doneCount = observers.size;
               for (int index = 0; index < doneCount; index++) {
                  ((CalculationObserver) doneItems[index]).done();
               }
            }
         }
         return readable;
      }
      // This fresh table goes to the DispatchFunction3 callback below, which receives the reads
      // made during this run.
      ObjectIntTable newDependencies = new ObjectIntTable();
      ThreadLocal depthHolder = DerivedStateTracking.calculationDepth;
      wu1 depth = (wu1) depthHolder.get();
      if (depth == null) {
         depth = new wu1();
         depthHolder.set(depth);
      }
      int baseDepth = depth.a;
      ObserverVector observers = DerivedStateTracking.observers();
      Object[] observerItems = observers.array;
      int observerCount = observers.size;
      for (int index = 0; index < observerCount; index++) {
         ((CalculationObserver) observerItems[index]).start();
      }
      // The calculation runs one level deeper than its caller, so a read at base 0 runs it at
      // depth 1.
      int nestedDepth = baseDepth + 1;
      Object value;
      try {
         depth.a = nestedDepth;
         value = SnapshotObservation.observe(new DispatchFunction3(this, depth, newDependencies, baseDepth, 1), calculation);
         depth.a = baseDepth;
      } finally {
         Object[] doneItems = observers.array;
         int doneCount = observers.size;
         for (int index = 0; index < doneCount; index++) {
            ((CalculationObserver) doneItems[index]).done();
         }
      }
      Object lock = Snapshots.c;
      // Choosing between reusing readable and writing a new record happens under the snapshot
      // lock, against the snapshot current at that moment.
      synchronized (lock) {
         Result3 current = Snapshots.h();
         Object previous = readable.owner;
         SnapshotMutationPolicy policy;
         // If a previous value exists and the policy judges the new value equivalent, the old
         // record and value are kept and only its dependencies and hash are refreshed.
         if (previous != SnapshotState.UNSET && (policy = this.j) != null && policy.d(value, previous)) {
            readable.slots = newDependencies;
            readable.cachedHash = readable.computeHash(this, current);
         } else {
            SnapshotState first = this.k;
            StateRecord record;
            synchronized (lock) {
               // Obtains a writable record for this state, copies the head record into it, then
               // retags it with the current snapshot id before the new value is stored.
               record = Snapshots.k(first, this);
               record.a(first);
               record.a = current.getId();
            }
            result = (SnapshotState) record;
            result.slots = newDependencies;
            result.cachedHash = result.computeHash(this, current);
            result.owner = value;
         }
      }
      wu1 currentDepth = (wu1) DerivedStateTracking.calculationDepth.get();
      // A depth of 0 means this run was not nested in another calculation.
      if (currentDepth != null && currentDepth.a == 0) {
         Snapshots.h().notifyObjectsInitialized();
         synchronized (lock) {
            Result3 current = Snapshots.h();
            result.cachedStamp = current.getId();
            result.cachedVersion = current.getIndex();
         }
         return result;
      }
      return result;
   }

   @Override
   public final Object getValue() {
      // The derived state itself is reported as read before g replays or collects its
      // dependencies.
      OneArgFunction readObserver = Snapshots.h().readObserver();
      if (readObserver != null) {
         readObserver.a(this);
      }
      Result3 snapshot = Snapshots.h();
      // Passing true makes a cached result still report its dependencies; owner carries the
      // computed value.
      return g((SnapshotState) Snapshots.g(k, snapshot), snapshot, true, i).owner;
   }

   public final SnapshotState h() {
      Result3 snapshot = Snapshots.h();
      // Same lookup as getValue, but it reports no reads and returns the whole record.
      return g((SnapshotState) Snapshots.g(k, snapshot), snapshot, false, i);
   }

   @Override
   public final String toString() {
      SnapshotState current = (SnapshotState) Snapshots.f(k);
      StringBuilder builder = new StringBuilder("DerivedState(value=");
      SnapshotState record = (SnapshotState) Snapshots.f(k);
      // The value is printed only when the record passes its check for the current snapshot;
      // otherwise the placeholder text is used.
      return builder.append(record.c(this, Snapshots.h()) ? String.valueOf(record.owner) : "<Not calculated>").append(")@")
            .append(hashCode()).toString();
   }
}
