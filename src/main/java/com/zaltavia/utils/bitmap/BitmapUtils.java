/*
 * Static helpers that load, combine, decode and save Android bitmaps. A picture can come from a
 * local file, from the network through getBitMap, or from Base64 text through stringtoBitmap. It
 * can then be layered with mergeBitmap and written to the media store with saveGallery. The only
 * shared state is the logging tag. saveGallery relies on ActivityManager's current activity for
 * both its ContentResolver and its toast.
 */
package com.zaltavia.utils.bitmap;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.modules.common.util.manager.ActivityManager;

/** Poster and picture helpers. getBitMap and saveGallery do I/O: call them off the main thread. */
public final class BitmapUtils {

    /**
     * Tag for every failure logged here; each failure is logged and then returned as null or false
     * instead of thrown.
     */
    private static final String TAG = "BitmapUtils";

    private BitmapUtils() {
    }

    /** The picture at an http(s) URL or a local file path; null when it cannot be read. */
    public static Bitmap getBitMap(String path) {
        if (path == null) {
            return null;
        }
        // Anything not starting with an http or https scheme counts as a file path, and decodeFile
        // gives null for a missing or undecodable file.
        if (!path.startsWith("http://") && !path.startsWith("https://")) {
            return BitmapFactory.decodeFile(path);
        }
        HttpURLConnection connection = null;
        try {
            // Like the app's API calls, pictures come from the server the setting names, when set.
            URL url = new URL(path);
            // When this system property is unset or empty, the original URL is fetched unchanged.
            String server = System.getProperty("zaltavia.api.server");
            // getFile is the path plus the query, and an absolute path resolved against the server
            // URL keeps only the server's scheme, host and port.
            URL target = server == null || server.isEmpty() ? url : new URL(new URL(server), url.getFile());
            connection = (HttpURLConnection) target.openConnection();
            // The host of the URL as given is sent along, because the request may have been
            // redirected to a different host.
            connection.setRequestProperty("X-Original-Host", url.getHost());
            // Connect and read each time out after 10 seconds, and the timeout exception ends in
            // the catch below as null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                // decodeStream returns null when the response body is not a picture, so a
                // non-image reply also yields null.
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            Log.e(TAG, "getBitMap " + path, e);
            return null;
        } finally {
            // Runs after try-with-resources has closed the stream, on success and on failure
            // alike.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** A copy of background with front drawn at (left, top), scaled by scale; null without a background. */
    public static Bitmap mergeBitmap(Bitmap background, Bitmap front, float left, float top, float scale) {
        if (background == null) {
            return null;
        }
        // The copy is mutable and ARGB_8888, so the Canvas can draw on it and the caller's
        // background stays untouched.
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        if (front != null) {
            Matrix matrix = new Matrix();
            // Scaling comes before translating, so left and top are in background pixels. For
            // example, scale 0.5 with left 100 puts a half-size front with its corner at x 100.
            matrix.postScale(scale, scale);
            matrix.postTranslate(left, top);
            new Canvas(result).drawBitmap(front, matrix, null);
        }
        return result;
    }

    /** The picture in a Base64 string (a data URL's part after the comma); null when it is none. */
    public static Bitmap stringtoBitmap(String base64) {
        try {
            // Bad Base64 makes decode throw IllegalArgumentException. Valid Base64 that is not an
            // image makes decodeByteArray return null.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "stringtoBitmap", e);
            return null;
        }
    }

    /**
     * Same as the three-argument form, without the toast.
     */
    public static boolean saveGallery(Bitmap bitmap, String name) {
        return saveGallery(bitmap, name, false);
    }

    /** Saves the picture to the gallery under name; with showToast the user is told it is saved. */
    public static boolean saveGallery(Bitmap bitmap, String name, boolean showToast) {
        // Without a current activity nothing is saved and false is returned.
        Activity activity = ActivityManager.getInstance().currentActivity();
        if (bitmap == null || activity == null) {
            return false;
        }
        // The title is made unique with the current millis, and name is used as the description.
        // insertImage returns null when the insert fails.
        String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                name + "_" + System.currentTimeMillis(), name);
        if (uri != null && showToast) {
            // The toast is posted to the main looper because this method may run on a background
            // thread.
            new Handler(Looper.getMainLooper()).post(
                    () -> Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show());
        }
        return uri != null;
    }
}
