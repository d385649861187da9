package unnamed;

import java.util.List;

/**
 * Every SequenceableLoader call is passed unchanged to clock. None of these methods reads items.
 */
public final class DelegatingClock implements SequenceableLoader {
   public final SequenceableLoader clock;
   public final AbstractImmutableList items;

   public DelegatingClock(SequenceableLoader clock, List items) {
      this.clock = clock;
      this.items = AbstractImmutableList.copyOf(items);
   }

   @Override
   public final long getLength() {
      return this.clock.getLength();
   }

   @Override
   public final long getPosition() {
      return this.clock.getPosition();
   }

   @Override
   public final boolean isPlaying() {
      return this.clock.isPlaying();
   }

   @Override
   public final void seekTo(long position) {
      this.clock.seekTo(position);
   }

   @Override
   public final boolean selectTrack(SampleData track) {
      return this.clock.selectTrack(track);
   }
}
