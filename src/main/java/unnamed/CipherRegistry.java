package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The pairing and session crypto: X25519 key agreement, Ed25519 signatures, HKDF-SHA512 key
 * derivation and ChaCha20-Poly1305 with 12-byte nonces. Keys travel as raw 32-byte values.
 */
public final class CipherRegistry {
    public static final CipherRegistry INSTANCE = new CipherRegistry();
    /** AEAD transformation names, in order of preference; providers differ in which they know. */
    public static final List transformations = ListUtils.listOf(new String[]{"ChaCha20-Poly1305", "ChaCha20/Poly1305/NoPadding"});
    // DER prefixes that turn a raw 32-byte key into the encodings the JCA key factories read.
    private static final byte[] X25519_PUBLIC_PREFIX = hex("302a300506032b656e032100");
    private static final byte[] ED25519_PUBLIC_PREFIX = hex("302a300506032b6570032100");
    private static final byte[] ED25519_PRIVATE_PREFIX = hex("302e020100300506032b657004220420");

    private CipherRegistry() {
    }

    private static byte[] hex(String text) {
        byte[] out = new byte[text.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    private static byte[] rawTail(byte[] encoded) {
        return Arrays.copyOfRange(encoded, encoded.length - 32, encoded.length);
    }

    /** A fresh X25519 key pair; the public half is raw. */
    public static EphemeralKeyPair generateKeyPair() {
        try {
            KeyPair pair = KeyPairGenerator.getInstance("X25519").generateKeyPair();
            return new EphemeralKeyPair(rawTail(pair.getPublic().getEncoded()), pair.getPrivate());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("X25519 unavailable", e);
        }
    }

    /** The X25519 shared secret of our private key and the peer's raw public key. */
    public static byte[] agree(PrivateKey privateKey, byte[] peerPublicKey) {
        try {
            PublicKey peer = KeyFactory.getInstance("X25519")
                    .generatePublic(new X509EncodedKeySpec(ByteArrays.concat(X25519_PUBLIC_PREFIX, peerPublicKey)));
            KeyAgreement agreement = KeyAgreement.getInstance("X25519");
            agreement.init(privateKey);
            agreement.doPhase(peer, true);
            return agreement.generateSecret();
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("Bad X25519 public key", e);
        }
    }

    /** HKDF-SHA512 (RFC 5869) of [secret] with [salt] and [info], 32 bytes long. */
    public static byte[] deriveKey(byte[] secret, byte[] salt, byte[] info) {
        try {
            Mac mac = Mac.getInstance("HmacSHA512");
            mac.init(new SecretKeySpec(salt.length == 0 ? new byte[64] : salt, "HmacSHA512"));
            byte[] prk = mac.doFinal(secret);
            mac.init(new SecretKeySpec(prk, "HmacSHA512"));
            mac.update(info);
            mac.update((byte) 1);
            return Arrays.copyOf(mac.doFinal(), 32);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("HmacSHA512 unavailable", e);
        }
    }

    /** Ed25519 signature of [data] with the raw 32-byte private seed [signingKey]. */
    public static byte[] sign(byte[] signingKey, byte[] data) {
        try {
            PrivateKey key = KeyFactory.getInstance("Ed25519")
                    .generatePrivate(new PKCS8EncodedKeySpec(ByteArrays.concat(ED25519_PRIVATE_PREFIX, signingKey)));
            Signature signature = Signature.getInstance("Ed25519");
            signature.initSign(key);
            signature.update(data);
            return signature.sign();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Ed25519 signing failed", e);
        }
    }

    /** Whether [signature] is the Ed25519 signature of [data] under the raw public key. */
    public static boolean verify(byte[] publicKey, byte[] data, byte[] signature) {
        try {
            PublicKey key = KeyFactory.getInstance("Ed25519")
                    .generatePublic(new X509EncodedKeySpec(ByteArrays.concat(ED25519_PUBLIC_PREFIX, publicKey)));
            Signature verifier = Signature.getInstance("Ed25519");
            verifier.initVerify(key);
            verifier.update(data);
            return verifier.verify(signature);
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    /** A 12-byte nonce: four zero bytes, then the 8-byte ASCII label such as "PV-Msg02". */
    public static byte[] nonce(String label) {
        byte[] out = new byte[12];
        byte[] text = label.getBytes(Charsets.US_ASCII);
        System.arraycopy(text, 0, out, 12 - text.length, text.length);
        return out;
    }

    /** A 12-byte nonce: four zero bytes, then [count] as 8 little-endian bytes. */
    public static byte[] counter(long count) {
        byte[] out = new byte[12];
        for (int i = 0; i < 8; i++) {
            out[4 + i] = (byte) (count >>> (8 * i));
        }
        return out;
    }

    private static Cipher newCipher() throws GeneralSecurityException {
        GeneralSecurityException last = null;
        for (Object name : transformations) {
            try {
                return Cipher.getInstance((String) name);
            } catch (GeneralSecurityException e) {
                last = e;
            }
        }
        throw last;
    }

    private static byte[] run(int mode, byte[] key, byte[] nonce, byte[] input, byte[] aad) throws GeneralSecurityException {
        Cipher cipher = newCipher();
        cipher.init(mode, new SecretKeySpec(key, "ChaCha20"), new IvParameterSpec(nonce));
        if (aad.length > 0) {
            cipher.updateAAD(aad);
        }
        return cipher.doFinal(input);
    }

    /** ChaCha20-Poly1305: the ciphertext followed by the 16-byte tag. */
    public final byte[] encrypt(byte[] key, byte[] nonce, byte[] plaintext, byte[] aad) {
        try {
            return run(Cipher.ENCRYPT_MODE, key, nonce, plaintext, aad);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Encryption failed", e);
        }
    }

    /** Opens ciphertext plus tag; a wrong key, nonce or tag throws IllegalArgumentException. */
    public final byte[] decrypt(byte[] key, byte[] nonce, byte[] ciphertext, byte[] aad) {
        try {
            return run(Cipher.DECRYPT_MODE, key, nonce, ciphertext, aad);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("Decryption failed", e);
        }
    }
}
