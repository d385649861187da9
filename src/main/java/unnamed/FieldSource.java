package unnamed;

/** Where the device and fid of a probed vehicle field came from. */
public enum FieldSource {
    /** The fid table of this exact firmware. */
    FIRMWARE(FirmwareKind.FIRMWARE),
    /** The table shared by the known Android 13 firmwares. */
    KNOWN_13(FirmwareKind.KNOWN_13),
    /** The field's own defaults. */
    DEFAULT(FirmwareKind.DEFAULT);

    public final FirmwareKind kind;

    FieldSource(FirmwareKind kind) {
        this.kind = kind;
    }
}
