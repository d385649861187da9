/*
 * Shared marker symbols for semaphore cell states, plus two tuning integers. Each integer is read
 * once, at class initialization, from its named system property through
 * SystemPropertyReader.readInt.
 */
package unnamed;

public abstract class SemaphoreConstants {
   public static final Symbol CANCELLED = new Symbol("CANCELLED", 4);
   public static final Symbol PERMIT = new Symbol("PERMIT", 4);
   public static final Symbol TAKEN = new Symbol("TAKEN", 4);
   public static final int MAX_SPIN_CYCLES = SystemPropertyReader.readInt(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
   public static final int SEGMENT_SIZE = SystemPropertyReader.readInt(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
   public static final Symbol BROKEN = new Symbol("BROKEN", 4);
}
