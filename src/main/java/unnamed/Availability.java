/*
 * Enum of three availability values: available, unavailable and unknown.
 */
package unnamed;

public enum Availability {
    AVAILABLE,
    UNAVAILABLE,
    UNKNOWN
}
