/*
 * Loads the bitmap at imagePath, decodes a QR code from it synchronously, then hands the text to
 * OpenUrlRunnable on the host activity.
 */
package task.app.web;

import android.graphics.Bitmap;

import com.zaltavia.utils.bitmap.BitmapUtils;

public final class QrDecodeRunnable implements Runnable {
    public final TaskWebHost host;
    public final String imagePath;
    public QrDecodeRunnable(TaskWebHost owner, String imagePath) {
        this.host = owner;
        this.imagePath = imagePath;
    }
    @Override
    public final void run() {
        Bitmap scanBitmap = BitmapUtils.getBitMap(imagePath);
        final String result = cn.bingoogolapple.qrcode.zxing.QRCodeDecoder.syncDecodeQRCode(scanBitmap);
        // Posting through runOnUiThread makes the intent launch and any toast run on the main
        // thread, whatever thread runs this decode.
        host.activity.runOnUiThread(new OpenUrlRunnable(this, result));
    }
}
