/*
 * Value object for a thumbnail's presentation time in microseconds. Two instances are equal when
 * they have the same class and the same time. hashCode adds jb2.y of the time to 527, so equal
 * times give equal hashes, as equals requires.
 */
package unnamed;

public final class ThumbnailMetadata implements kc2 {
   public final long presentationTimeUs;

   public ThumbnailMetadata(long presentationTimeUs) {
      this.presentationTimeUs = presentationTimeUs;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o == null) {
         return false;
      } else {
         Class otherClass = o.getClass();
         if (ThumbnailMetadata.class != otherClass) {
            return false;
         } else {
            long time = this.presentationTimeUs;
            ThumbnailMetadata other = (ThumbnailMetadata) o;
            return time == other.presentationTimeUs;
         }
      }
   }

   @Override
   public int hashCode() {
      return 527 + jb2.y(this.presentationTimeUs);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ThumbnailMetadata: presentationTimeUs=");
      // The time is printed as the raw microsecond count, with no unit conversion.
      builder.append(this.presentationTimeUs);
      return builder.toString();
   }
}
