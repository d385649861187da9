/*
 * Three latency modes, each holding a fixed text label in the label field.
 */
package unnamed;

public enum LatencyMode {
   NONE("off"),
   LOW_LATENCY("low-latency"),
   LOW_LATENCY_NO_REORDER("low-latency+no-reorder");

   public final String label;

   private LatencyMode(String label) {
      this.label = label;
   }
}
