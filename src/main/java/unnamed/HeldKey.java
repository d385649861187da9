package unnamed;

// One press of a key, told apart from later presses by its down time.
public final class HeldKey {
    public final int deviceId;
    public final int keyCode;
    public final long downTime;

    public HeldKey(int deviceId, int keyCode, long downTime) {
        this.deviceId = deviceId;
        this.keyCode = keyCode;
        this.downTime = downTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof HeldKey)) {
            return false;
        }
        HeldKey that = (HeldKey) other;
        return this.deviceId == that.deviceId && this.keyCode == that.keyCode && this.downTime == that.downTime;
    }

    @Override
    public final int hashCode() {
        return this.deviceId * 31 + this.keyCode * 31 + Long.hashCode(this.downTime);
    }

    @Override
    public final String toString() {
        return "HeldKey(" + "deviceId=" + this.deviceId + ", " + "keyCode=" + this.keyCode + ", " + "downTime=" + this.downTime + ")";
    }
}
