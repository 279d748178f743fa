/*
 * Hex MD5 hashing of strings, plus request signing built on it. generateSignature orders the
 * parameters by key, joins them, appends the secret and passes the whole string to encode.
 */
package com.zaltavia.utils.coder;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public final class MD5Coder {

    private MD5Coder() {
    }

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xff makes the byte unsigned and %02x pads it to two digits, so -1
                // gives "ff" and 10 gives "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected in practice.
            throw new IllegalStateException(e);
        }
    }

    /** MD5 of the entries sorted by key as {@code k=v&k=v}, followed by the secret. */
    public static String generateSignature(Map<String, String> params, String secret) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap orders keys by string order. For example, {b=2, a=1} with secret "s" hashes
        // "a=1&b=2s", and an empty map hashes the secret alone.
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        // The secret is appended directly, with no '&' before it.
        return encode(sb.append(secret).toString());
    }
}
