package unnamed;

/**
 * A vehicle value read through the head unit's vehicle service ("service call autoservice
 * <category> i32 <device> i32 <fid>"). The defaults are used when a saved probe lacks its own
 * device or fid; category 7 reads a float, 5 an int. A fid of 0 means none is known and the
 * probe must find one.
 */
public enum VehicleField {
    SPEED(1013, -1807745016, 7),
    GEAR(1013, 0, 5),
    SOC(1014, 0, 7),
    RANGE(1014, 0, 5),
    REMAINING_KWH(1014, 0, 7),
    BMS_STATE(1014, 0, 5);

    public static final EnumValues entries = new EnumValues(values());

    public final int defaultDevice;
    public final int defaultFid;
    public final int defaultCategory;

    VehicleField(int defaultDevice, int defaultFid, int defaultCategory) {
        this.defaultDevice = defaultDevice;
        this.defaultFid = defaultFid;
        this.defaultCategory = defaultCategory;
    }
}
