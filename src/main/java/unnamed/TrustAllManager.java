/*
 * Each check looks up the platform's default trust manager afresh through platform() and passes
 * the chain and auth type straight to it. Any CertificateException it raises reaches the caller
 * unchanged.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

// Checks certificate chains against the platform's trusted certificates.
public final class TrustAllManager implements X509TrustManager {
    /**
     * Shared instance; the class keeps no state of its own.
     */
    public static final TrustAllManager INSTANCE = new TrustAllManager();

    public void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        platform().checkClientTrusted(x509CertificateArr, str);
    }

    public void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        platform().checkServerTrusted(x509CertificateArr, str);
    }

    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    /**
     * Initialising the factory with a null KeyStore makes it use the system's default trust store.
     * The first X509TrustManager it yields is returned. Setup errors are wrapped as
     * CertificateException, and a factory that yields none also ends in CertificateException.
     */
    private static X509TrustManager platform() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("no platform trust manager");
    }
}
