/*
 * Mutable holder for a sample count, start and end times, a sample deque and a last timestamp.
 */
package unnamed;

public final class TimingState {
      public int count;
      public long endTime;
      public final ArrayDequeLike samples;
      public long startTime;
      public long lastTimestamp = Long.MIN_VALUE;
      {
         this.samples = new ArrayDequeLike();
      }
   }
