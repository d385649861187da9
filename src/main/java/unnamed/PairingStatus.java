/*
 * Four possible pairing outcomes, from ready through unsupported.
 */
package unnamed;

public enum PairingStatus {
    READY,
    NOT_APPROVED,
    UNREACHABLE,
    UNSUPPORTED
}
