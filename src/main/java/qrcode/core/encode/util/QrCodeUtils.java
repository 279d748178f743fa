/*
 * Encodes text into a ZXing BitMatrix at the requested size, then copies it pixel by pixel into an
 * ARGB_8888 bitmap.
 */
package qrcode.core.encode.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/** QR codes as bitmaps (ZXing). */
public final class QrCodeUtils {

    private QrCodeUtils() {
    }

    /** A black-on-white QR code of [content], [size] pixels square; null when it cannot be encoded. */
    public static Bitmap createQrCode(String content, int size) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII text encode, and MARGIN 1 keeps a one-module quiet zone around the
        // code.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            // Content too long for a QR code raises WriterException, and empty content or a
            // negative size raises IllegalArgumentException; both end here.
            return null;
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Row-major fill: with size 200, the module at x 3, y 2 lands at index 2 * 200 + 3
                // = 403.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
}
