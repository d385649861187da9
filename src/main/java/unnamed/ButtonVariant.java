/*
 * Lists the four visual variants a button can be drawn with.
 */
package unnamed;

public enum ButtonVariant {
    PRIMARY,
    SECONDARY,
    DANGER,
    TONAL_DANGER
}
