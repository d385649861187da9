package unnamed;

/**
 * How the phone link runs: over USB with the MFi coprocessor, over USB after re-enumeration into
 * the phone's accessory configuration, or wireless.
 */
public enum TransportType {
    MFI, REENUMERATION, WIRELESS
}
