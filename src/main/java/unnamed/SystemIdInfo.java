/*
 * An immutable value that pairs a work spec id and generation with an assigned system id, compared
 * and hashed by all three fields.
 */
package unnamed;

public final class SystemIdInfo {
   public final String workSpecId;
   public final int generation;
   public final int systemId;

   public SystemIdInfo(String workSpecId, int generation, int systemId) {
      // Rejects a null workSpecId with NullPointerException, which hashCode depends on.
      workSpecId.getClass();
      this.workSpecId = workSpecId;
      this.generation = generation;
      this.systemId = systemId;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof SystemIdInfo)) {
         return false;
      } else {
         SystemIdInfo other = (SystemIdInfo)o;
         if (!ObjectEquality.equal(this.workSpecId, other.workSpecId)) {
            return false;
         } else if (this.generation != other.generation) {
            return false;
         } else {
            return this.systemId == other.systemId;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Fields are folded in order: the workSpecId hash times 31, then generation mixed in by
      // hashStep, then systemId added, so equal instances hash alike.
      int hash = this.workSpecId.hashCode() * 31;
      int combined = CodeHelpers.hashStep(this.generation, hash, 31);
      return Integer.hashCode(this.systemId) + combined;
   }

   @Override
   public final String toString() {
      return CodeHelpers.finishWithInt(CodeHelpers.startBuilder("SystemIdInfo(workSpecId=", this.workSpecId, ", generation=", this.generation, ", systemId="), this.systemId, ")");
   }
}
