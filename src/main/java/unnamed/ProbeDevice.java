package unnamed;

/** The vehicle-service address a field is read at. */
public final class ProbeDevice {
    public final int device;
    public final int fid;
    public final int category;
    public final FieldSource source;

    public ProbeDevice(int device, int fid, int category, FieldSource source) {
        this.device = device;
        this.fid = fid;
        this.category = category;
        this.source = source;
    }

    /** The shell command that reads the field. */
    public String command() {
        return "service call autoservice " + category + " i32 " + device + " i32 " + fid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProbeDevice)) {
            return false;
        }
        ProbeDevice that = (ProbeDevice) other;
        return device == that.device && fid == that.fid && category == that.category && source == that.source;
    }

    @Override
    public int hashCode() {
        return ((device * 31 + fid) * 31 + category) * 31 + source.hashCode();
    }

    @Override
    public String toString() {
        return "ProbeDevice(device=" + device + ", fid=" + fid + ", category=" + category + ", source=" + source + ")";
    }
}
