/*
 * An immutable failure result whose only state is an output data value, fixed to Data.EMPTY.
 * Equality, hashing and text all come from that value.
 */
package unnamed;

public final class FailureResult extends Result2 {
   public final Data mOutputData;

   public FailureResult() {
      super();
      this.mOutputData = Data.EMPTY;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null) {
         Class otherClass = other.getClass();
         if (FailureResult.class == otherClass) {
            FailureResult failure = (FailureResult)other;
            return this.mOutputData.equals(failure.mOutputData);
         }
      }
      return false;
   }

   public final int hashCode() {
      // The class name's hash is weighted by 31 and added to the data's hash, so the value depends
      // on both the type and the data.
      return this.mOutputData.hashCode() + FailureResult.class.getName().hashCode() * 31;
   }

   public final String toString() {
      return "Failure {mOutputData=" + this.mOutputData + '}';
   }
}
