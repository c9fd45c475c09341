/*
 * Wraps the platform's default X.509 trust manager and passes client and server chain checks on to
 * it. Each instance looks that manager up once, using the default TrustManagerFactory algorithm
 * and the system key store. When no default manager is found, every check throws
 * CertificateException and no issuers are accepted.
 */
package com.bytedance.live.sdk.player;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllCerts implements X509TrustManager {
    // platform trust manager that performs the actual certificate checks
    private final X509TrustManager mDefaultTrustManager = findDefaultTrustManager();

    private static X509TrustManager findDefaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null key store makes the factory load the system's default trusted certificates;
            // the first X.509 manager is returned, or null if none exists or setup fails.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Without a platform manager, every chain is rejected.
        if (mDefaultTrustManager == null) {
            throw new CertificateException("No default trust manager available");
        }
        mDefaultTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (mDefaultTrustManager == null) {
            throw new CertificateException("No default trust manager available");
        }
        mDefaultTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns an empty array rather than null when no platform manager exists.
        return mDefaultTrustManager != null ? mDefaultTrustManager.getAcceptedIssuers() : new X509Certificate[0];
    }
}
