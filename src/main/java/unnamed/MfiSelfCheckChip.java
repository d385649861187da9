/*
 * Value object for a chip's 7-bit address, device version and protocol major value. Equality,
 * hashing and toString use all three fields.
 */
package unnamed;

public final class MfiSelfCheckChip {
    public final int address7Bit;
    public final int deviceVersion;
    public final ActivityUtils protocolMajor;

    public MfiSelfCheckChip(int address7Bit, int deviceVersion, ActivityUtils protocolMajor) {
        this.address7Bit = address7Bit;
        this.deviceVersion = deviceVersion;
        this.protocolMajor = protocolMajor;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once. Otherwise it must be an MfiSelfCheckChip with equal
        // address and version, and a protocolMajor equal by equals.
        if (this != obj) {
            if (!(obj instanceof MfiSelfCheckChip)) return false;
            MfiSelfCheckChip mfiSelfCheckChip = (MfiSelfCheckChip) obj;
            if (this.address7Bit != mfiSelfCheckChip.address7Bit || this.deviceVersion != mfiSelfCheckChip.deviceVersion || !this.protocolMajor.equals(mfiSelfCheckChip.protocolMajor))
                return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The address hash times 31 is mixed with deviceVersion by DataClassUtils.mixHash, and the
        // protocolMajor hash is added last.
        int hashCode = Integer.hashCode(this.address7Bit) * 31;
        int combined = DataClassUtils.mixHash(this.deviceVersion, hashCode, 31);
        return this.protocolMajor.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return DataClassUtils.toStringBuilder("MfiSelfCheckChip(address7Bit=", this.address7Bit, ", deviceVersion=", this.deviceVersion, ", protocolMajor=").append(this.protocolMajor)
                .append(")").toString();
    }
}
