/*
 * Immutable value holding a 7-bit address, separate 8-bit write and read addresses and a device
 * version, with equals, hashCode and toString all built from those four fields in declaration
 * order.
 */
package unnamed;

public final class MfiDiscoveredChip {
    public final int address7Bit;
    public final int writeAddress8Bit;
    public final int readAddress8Bit;
    public final int deviceVersion;
    
    public MfiDiscoveredChip(final int address7Bit, final int writeAddress8Bit, final int readAddress8Bit, final int deviceVersion) {
        this.address7Bit = address7Bit;
        this.writeAddress8Bit = writeAddress8Bit;
        this.readAddress8Bit = readAddress8Bit;
        this.deviceVersion = deviceVersion;
    }
    
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MfiDiscoveredChip)) {
            return false;
        }
        final MfiDiscoveredChip that = (MfiDiscoveredChip) other;
        // Fields are checked in declaration order and the first mismatch returns false; since
        // hashCode uses the same fields, equal chips always hash alike.
        if (this.address7Bit != that.address7Bit) {
            return false;
        }
        if (this.writeAddress8Bit != that.writeAddress8Bit) {
            return false;
        }
        if (this.readAddress8Bit != that.readAddress8Bit) {
            return false;
        }
        if (this.deviceVersion != that.deviceVersion) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself; e.g. fields 1, 2, 3, 4 give
        // ((1*31+2)*31+3)*31+4 = 31810.
        int a = Integer.hashCode(this.address7Bit);
        a = a * 31 + Integer.hashCode(this.writeAddress8Bit);
        a = a * 31 + Integer.hashCode(this.readAddress8Bit);
        a = a * 31 + Integer.hashCode(this.deviceVersion);
        return a;
    }
    
    @Override
    public String toString() {
        return "MfiDiscoveredChip(address7Bit=" + this.address7Bit
                + ", writeAddress8Bit=" + this.writeAddress8Bit
                + ", readAddress8Bit=" + this.readAddress8Bit
                + ", deviceVersion=" + this.deviceVersion + ")";
    }
}
