/*
 * Two drawing styles for a shape: filled or outlined.
 */
package unnamed;

public enum FillStyle {
    Filled,
    Outlined
}
