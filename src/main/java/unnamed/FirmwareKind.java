/*
 * Three firmware categories; their declaration order fixes each constant's ordinal.
 */
package unnamed;

public enum FirmwareKind {
    FIRMWARE,
    KNOWN_13,
    DEFAULT;
}
