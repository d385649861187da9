package unnamed;

import java.io.Serializable;

/** A published release: its version, the asset file to download and the checksum list beside it. */
public final class SettingsData implements Serializable {
    public final String version;
    public final String assetName;
    public final String assetUrl;
    public final String sumsUrl;

    public SettingsData(String version, String assetName, String assetUrl, String sumsUrl) {
        this.version = version;
        this.assetName = assetName;
        this.assetUrl = assetUrl;
        this.sumsUrl = sumsUrl;
    }

    @Override
    public final String toString() {
        return "SettingsData(version=" + this.version + ", assetName=" + this.assetName + ")";
    }
}
