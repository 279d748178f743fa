/*
 * Exposes the platform's default host name verifier as a constant and its default TLS context
 * through a getter, and changes neither.
 */
package com.zaltavia.frame.api.util;

import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/** The TLS set-up of ClothesNetworkClient: the platform's default context and host name check. */
public final class SSLContextUtil {

    /**
     * Read once when the class loads, so a later change to HttpsURLConnection's default verifier
     * does not reach this field.
     */
    public static final HostnameVerifier HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    private SSLContextUtil() {
    }

    /** The platform's default TLS context, or null when it has none. */
    public static SSLContext getDefaultSLLContext() {
        try {
            return SSLContext.getDefault();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
