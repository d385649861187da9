package unnamed;

/** What the local ADB link allows, in the order of PairingStatus: ready, key not approved, ADB off, pairing only. */
public enum ProbeStatus {
    READY,
    NOT_APPROVED,
    ADB_OFF,
    PAIRING_ONLY
}
