/*
 * Updates the camera view's zoom hint: it hides the hint for zoom 0, and otherwise shows the zoom
 * text unless a capture is in progress.
 */
package camera.ui;

import android.view.View;

import com.zaltavia.module_mine.ui.camera.CameraView;

/**
 * @ClassName ZoomTipRunnable
 * @Description 缩放提示
 */
public class ZoomTipRunnable implements Runnable {

    public final int zoom;
    public final CameraView view;

    public ZoomTipRunnable(CameraView view, int zoom) {
        this.view = view;
        this.zoom = zoom;
    }

    @Override
    public void run() {
        // Zoom 0 hides the hint even while capturing.
        if (zoom == 0) {
            CameraView.getHintView(view).setVisibility(View.INVISIBLE);
        } else if (!CameraView.getControl(view).isCapturing().get()) {
            CameraView.getHintView(view).setVisibility(View.VISIBLE);
            CameraView.getHintView(view).setText(CameraView.getZoomText(view,zoom));
        }
    }
}
