/*
 * Names the four layout passes: lookahead and main measurement, and lookahead and main placement.
 */
package unnamed;

public enum MeasurePass {

    LookaheadMeasurement,

    LookaheadPlacement,

    Measurement,

    Placement

}
