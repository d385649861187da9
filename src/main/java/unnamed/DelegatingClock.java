/*
 * Passes every SequenceableLoader call straight to the wrapped loader and returns its answer
 * unchanged. Alongside the loader it holds an immutable list built from the constructor argument.
 */
package unnamed;

import java.util.List;

public final class DelegatingClock implements SequenceableLoader {
   public final SequenceableLoader clock;
   /**
    * Built once in the constructor through AbstractImmutableList.copyOf and never changed by this
    * class.
    */
   public final AbstractImmutableList items;

   public DelegatingClock(SequenceableLoader clock, List items) {
      this.clock = clock;
      this.items = AbstractImmutableList.copyOf(items);
   }

   @Override
   public final long getBufferedPositionUs() {
      return this.clock.getBufferedPositionUs();
   }

   @Override
   public final long getNextLoadPositionUs() {
      return this.clock.getNextLoadPositionUs();
   }

   @Override
   public final boolean isLoading() {
      return this.clock.isLoading();
   }

   @Override
   public final void reevaluateBuffer(long positionUs) {
      // Buffer re-evaluation is delegated with the same position, in microseconds.
      this.clock.reevaluateBuffer(positionUs);
   }

   @Override
   public final boolean continueLoading(LoadingInfo loadingInfo) {
      return this.clock.continueLoading(loadingInfo);
   }
}
