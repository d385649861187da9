/*
 * Axis choice with three values: vertical only, horizontal only, or both.
 */
package unnamed;

public enum Axis {
    Vertical,
    Horizontal,
    Both;

    Axis() {}
}
