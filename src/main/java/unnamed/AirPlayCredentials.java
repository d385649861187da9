package unnamed;

/**
 * A stored pairing record of the phone: host id, system BUID and Wi-Fi MAC, with the device's
 * public key and certificate, the host's private key and certificate, and the root private key
 * and certificate.
 */
public final class AirPlayCredentials {
    public final String hostId;
    public final String systemBuid;
    public final String wifiMac;
    public final byte[] devicePublicKey;
    public final byte[] deviceCertificate;
    public final byte[] hostPrivateKey;
    public final byte[] hostCertificate;
    public final byte[] rootPrivateKey;
    public final byte[] rootCertificate;

    public AirPlayCredentials(String hostId, String systemBuid, String wifiMac, byte[] devicePublicKey, byte[] deviceCertificate,
            byte[] hostPrivateKey, byte[] hostCertificate, byte[] rootPrivateKey, byte[] rootCertificate) {
        this.hostId = hostId;
        this.systemBuid = systemBuid;
        this.wifiMac = wifiMac;
        this.devicePublicKey = devicePublicKey;
        this.deviceCertificate = deviceCertificate;
        this.hostPrivateKey = hostPrivateKey;
        this.hostCertificate = hostCertificate;
        this.rootPrivateKey = rootPrivateKey;
        this.rootCertificate = rootCertificate;
    }

    public static AirPlayCredentials createDeviceCredentials(String hostId, String systemBuid, String wifiMac, byte[] devicePublicKey,
            byte[] deviceCertificate, byte[] hostPrivateKey, byte[] hostCertificate, byte[] rootPrivateKey, byte[] rootCertificate) {
        return new AirPlayCredentials(hostId, systemBuid, wifiMac, devicePublicKey, deviceCertificate, hostPrivateKey, hostCertificate, rootPrivateKey, rootCertificate);
    }
}
