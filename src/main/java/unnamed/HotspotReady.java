package unnamed;

public final class HotspotReady extends HotspotBase {
    public final String ssid;
    public final String band;
    public final int channel;
    public final String bssid;
    public final String address;
    public final String backend;

    /**
     * ssid, band, bssid and address must be non-null or getClass throws; backend is not checked
     * here.
     */
    public HotspotReady(String str, String str2, int i, String str3, String str4, String str5) {
        super();
        str.getClass();
        str2.getClass();
        str3.getClass();
        str4.getClass();
        this.ssid = str;
        this.band = str2;
        this.channel = i;
        this.bssid = str3;
        this.address = str4;
        this.backend = str5;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HotspotReady)) {
            return false;
        }
        HotspotReady hotspotReady = (HotspotReady) obj;
        // equals and hashCode call backend's own methods, so both need a non-null backend.
        if (ObjectEquality.areEqual(this.ssid, hotspotReady.ssid) && ObjectEquality.areEqual(this.band, hotspotReady.band) && this.channel == hotspotReady.channel && ObjectEquality.areEqual(this.bssid, hotspotReady.bssid) && ObjectEquality.areEqual(this.address, hotspotReady.address) && this.backend.equals(hotspotReady.backend)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Fields are combined in declaration order with 31 multipliers, and backend's hash is
        // added last.
        return this.backend.hashCode() + HashUtil.hashString(HashUtil.hashString(HashUtil.hashInt(this.channel, HashUtil.hashString(this.ssid.hashCode() * 31, 31, this.band), 31), 31, this.bssid), 31, this.address);
    }

    public final String toString() {
        return HashUtil.builderOf("HotspotReady(ssid=", this.ssid, ", band=", this.band, ", channel=").append(this.channel)
                .append(", bssid=").append(this.bssid).append(", address=").append(this.address)
                .append(", backend=").append(this.backend).append(")").toString();
    }
}
