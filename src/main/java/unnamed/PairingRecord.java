/*
 * Holds one pairing record's identifiers and key material. The nine constructor values are fixed
 * at construction, while the two device fields stay null until assigned later.
 */
package unnamed;

import java.util.Arrays;

/**
 * Lockdown 配对记录；字节数组均做防御性复制，toString 不输出内容。
 */
public final class PairingRecord {
    public final String hostId;
    public final String systemBuid;
    public final String pairingLabel;
    public final byte[] certificate;
    public final byte[] privateKey;
    public final byte[] rootCertificate;
    public final byte[] rootPrivateKey;
    public final byte[] escrowBag;
    public final byte[] wifiMac;
    // The phone's own key and certificate, set from its pairing reply.
    public byte[] devicePublicKey;
    public byte[] deviceCertificate;

    public PairingRecord(
        String hostId,
        String systemBuid,
        String pairingLabel,
        byte[] certificate,
        byte[] privateKey,
        byte[] rootCertificate,
        byte[] rootPrivateKey,
        byte[] escrowBag,
        byte[] wifiMac
    ) {
        this.hostId = hostId;
        this.systemBuid = systemBuid;
        this.pairingLabel = pairingLabel;
        // Every array argument must be non-null because its length is read. Copying keeps later
        // changes made by the caller out of the record.
        this.certificate = Arrays.copyOf(certificate, certificate.length);
        this.privateKey = Arrays.copyOf(privateKey, privateKey.length);
        this.rootCertificate = Arrays.copyOf(rootCertificate, rootCertificate.length);
        this.rootPrivateKey = Arrays.copyOf(rootPrivateKey, rootPrivateKey.length);
        this.escrowBag = Arrays.copyOf(escrowBag, escrowBag.length);
        this.wifiMac = Arrays.copyOf(wifiMac, wifiMac.length);
    }

    @Override
    public String toString() {
        return "LockdownPairRecord(redacted)";
    }
}
