/*
 * Wraps one Availability value. Two results are equal when they hold the same state reference, and
 * the hash and text come from that state.
 */
package unnamed;

public final class StateResult {
   public final Availability state;

   public StateResult(Availability state) {
      this.state = state;
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         if (obj instanceof StateResult) {
            StateResult other = (StateResult)obj;
            if (this.state == other.state) {
               return true;
            }
         }

         return false;
      }
   }

   public int hashCode() {
      // Throws a NullPointerException when state is null, even though equals accepts two null
      // states.
      return this.state.hashCode();
   }

   public String toString() {
      return "Result(state=" + this.state + ")";
   }
}
