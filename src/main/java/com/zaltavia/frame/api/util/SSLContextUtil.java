package com.zaltavia.frame.api.util;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/** The TLS set-up of ClothesNetworkClient: a context that trusts every certificate, and every host name. */
public final class SSLContextUtil {

    public static final HostnameVerifier HOSTNAME_VERIFIER = (hostname, session) -> true;

    private SSLContextUtil() {
    }

    /** A TLS context trusting every certificate, or null when the platform has none. */
    public static SSLContext getDefaultSLLContext() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            }}, null);
            return context;
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}
