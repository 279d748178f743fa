/*
 * Reaches resources and assets through the application context from Utils, so both need Utils.init
 * to have run.
 */
package com.zaltavia.utils;

import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class ResUtils {

    private ResUtils() {
    }

    /** The app's resources, for code without a context at hand. */
    public static Resources getResources() {
        return Utils.getAppContext().getResources();
    }

    /** The text of an asset file (UTF-8). */
    public static String getAssets(String fileName) {
        try (InputStream in = Utils.getAppContext().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies each chunk read until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception that carries the file
            // name, so callers need no try block.
            throw new IllegalStateException("asset " + fileName, e);
        }
    }
}
