package unnamed;

public final class AirPlayDeviceInfo {
    public final String name;
    public final String deviceId;
    public final String wifiMac;
    public final String model;

    /**
     * Nothing is null-checked here, yet equals and hashCode call methods on all four fields, so
     * each must be non-null for them.
     */
    public AirPlayDeviceInfo(String str, String str2, String str3, String str4) {
        this.name = str;
        this.deviceId = str2;
        this.wifiMac = str3;
        this.model = str4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AirPlayDeviceInfo) {
            AirPlayDeviceInfo airPlayDeviceInfo = (AirPlayDeviceInfo) obj;
            if (this.name.equals(airPlayDeviceInfo.name) && this.deviceId.equals(airPlayDeviceInfo.deviceId) && this.wifiMac.equals(airPlayDeviceInfo.wifiMac) && this.model.equals(airPlayDeviceInfo.model)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Hash combines name, deviceId and wifiMac with 31 multipliers, then adds model's hash
        // last.
        return this.model.hashCode() + HashUtil.hashString(HashUtil.hashString(this.name.hashCode() * 31, 31, this.deviceId), 31, this.wifiMac);
    }

    public final String toString() {
        return HashUtil.builderOf("AirPlayDeviceInfo(name=", this.name, ", deviceId=", this.deviceId, ", wifiMac=").append(this.wifiMac)
                .append(", model=").append(this.model).append(")").toString();
    }
}
