package unnamed;

// A key as the state machine tracks it: input device, key code and scan code.
public final class ScanKey {
    public final int deviceId;
    public final int keyCode;
    public final int scanCode;

    public ScanKey(int deviceId, int keyCode, int scanCode) {
        this.deviceId = deviceId;
        this.keyCode = keyCode;
        this.scanCode = scanCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ScanKey)) {
            return false;
        }
        ScanKey that = (ScanKey) other;
        return this.deviceId == that.deviceId && this.keyCode == that.keyCode && this.scanCode == that.scanCode;
    }

    @Override
    public final int hashCode() {
        return this.deviceId * 31 + this.keyCode * 31 + this.scanCode;
    }

    @Override
    public final String toString() {
        return "ScanKey(" + "deviceId=" + this.deviceId + ", " + "keyCode=" + this.keyCode + ", " + "scanCode=" + this.scanCode + ")";
    }
}
