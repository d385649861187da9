/*
 * Adds no members; it only extends Value2 as a separate type.
 */
package unnamed;

public interface ExtendedMarker extends Value2 {
}
