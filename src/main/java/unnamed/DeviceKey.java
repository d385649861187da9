package unnamed;

// A key as a binding stores it: key code, scan code and the input device name ("?" when unknown).
public final class DeviceKey {
    public final int keyCode;
    public final int scanCode;
    public final String deviceName;

    public DeviceKey(int keyCode, int scanCode, String deviceName) {
        this.keyCode = keyCode;
        this.scanCode = scanCode;
        this.deviceName = deviceName;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof DeviceKey)) {
            return false;
        }
        DeviceKey that = (DeviceKey) other;
        return this.keyCode == that.keyCode && this.scanCode == that.scanCode && ObjectUtils.areEqual(this.deviceName, that.deviceName);
    }

    @Override
    public final int hashCode() {
        return this.keyCode * 31 + this.scanCode * 31 + java.util.Objects.hashCode(this.deviceName);
    }

    @Override
    public final String toString() {
        return "DeviceKey(" + "keyCode=" + this.keyCode + ", " + "scanCode=" + this.scanCode + ", " + "deviceName=" + this.deviceName + ")";
    }
}
