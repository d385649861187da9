/*
 * Provides the description text for a pending result by reading the FutureCompleter held in
 * completerRef.h. It reports the completer's tag as "tag=[...]", or a warning that the future will
 * fail soon when h.get() returns null.
 */
package unnamed;

public final class CompleterTagDescription extends PendingResult {
   public final ix completerRef;

   public CompleterTagDescription(ix completerRef) {
      this.completerRef = completerRef;
   }

   @Override
   public String g() {
      FutureCompleter tag = (FutureCompleter) this.completerRef.h.get();
      if (tag == null) {
         return "Completer object has been garbage collected, future will fail soon";
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append("tag=[");
         builder.append(tag.tag);
         builder.append("]");
         return builder.toString();
      }
   }
}
