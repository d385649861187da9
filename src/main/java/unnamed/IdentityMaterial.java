package unnamed;

/**
 * The host identity: its ids, Wi-Fi MAC address and six PEM blocks, checked non-empty by
 * ProtocolUtils.createIdentityMaterial.
 */
public final class IdentityMaterial {
    public final String hostId;
    public final String systemBuid;
    public final String wifiMacAddress;
    public final byte[] pem1;
    public final byte[] pem2;
    public final byte[] pem3;
    public final byte[] pem4;
    public final byte[] pem5;
    public final byte[] pem6;

    public IdentityMaterial(String hostId, String systemBuid, String wifiMacAddress, byte[] pem1, byte[] pem2, byte[] pem3,
            byte[] pem4, byte[] pem5, byte[] pem6) {
        this.hostId = hostId;
        this.systemBuid = systemBuid;
        this.wifiMacAddress = wifiMacAddress;
        this.pem1 = pem1;
        this.pem2 = pem2;
        this.pem3 = pem3;
        this.pem4 = pem4;
        this.pem5 = pem5;
        this.pem6 = pem6;
    }
}
