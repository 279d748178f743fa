/*
 * Stacks the camera preview from Camera1Control under a centred hint label that starts invisible,
 * and turns pinch gestures into whole zoom steps. Touch events go first to a ScaleGestureDetector,
 * whose onScale callback moves the stored step up or down by one. setZoom stores the step, passes
 * it to the control and posts a ZoomTipRunnable for it. When a pinch ends, a ZoomTipRunnable for
 * step 0 is posted one second later. The static getters give outside helpers the hint view, the
 * control and the zoom text.
 */
package com.zaltavia.module_mine.ui.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import camera.ui.CameraControl;
import camera.ui.ZoomTipRunnable;

/**
 * Camera preview with a zoom hint; pinching changes the zoom step.
 */
public class CameraView extends FrameLayout {

    public static final int FLASH_MODE_OFF = 0;
    public static final int FLASH_MODE_TORCH = 1;
    public static final int FLASH_MODE_AUTO = 2;

    public @interface FlashMode {
    }

    private final Camera1Control control;
    private final TextView hintView;
    /**
     * Last step passed to setZoom; onScale counts from it.
     */
    private int zoom;
    private final ScaleGestureDetector scaleDetector;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        control = new Camera1Control(context);
        addView(control.getPreview(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        hintView = new TextView(context);
        hintView.setVisibility(View.INVISIBLE);
        addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Only the direction of the pinch counts, not its size: a factor of 1.25 gives
                // zoom+1 and 0.8 gives zoom-1. From step 0, pinching in stays at 0 because of
                // Math.max, and no upper limit is applied here.
                setZoom(Math.max(0, zoom + (detector.getScaleFactor() > 1f ? 1 : -1)));
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                // The 1000 ms delay puts this after any ZoomTipRunnable that setZoom posted during
                // the pinch.
                postDelayed(new ZoomTipRunnable(CameraView.this, 0), 1000);
            }
        });
    }

    public CameraControl getCameraControl() {
        return control;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
        control.setZoom(zoom);
        // Posted to the view's queue rather than run directly, so it runs on the UI thread after
        // this call returns.
        post(new ZoomTipRunnable(this, zoom));
    }

    public void takePicture(java.io.File file, camera.util.TaskDispatcher dispatcher) {
        control.takePicture(file, dispatcher);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event; the frame layout's own handling runs only when the
        // detector returns false.
        return scaleDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public static TextView getHintView(CameraView view) {
        return view.hintView;
    }

    public static CameraControl getControl(CameraView view) {
        return view.control;
    }

    /** The zoom step as a ratio such as "2.0x" from the camera's ratio table, else the bare step. */
    public static CharSequence getZoomText(CameraView view, int zoom) {
        // With no ratio table, or a step past its end, the bare step is shown: step 5 with 4
        // ratios gives "5".
        List<Integer> ratios = view.control.getZoomRatios();
        if (ratios == null || zoom >= ratios.size()) {
            return String.valueOf(zoom);
        }
        // Ratios are in hundredths, so an entry of 250 gives 250 / 100f = 2.5, shown as "2.5x".
        // Locale.US keeps a dot as the decimal separator.
        return String.format(Locale.US, "%.1fx", ratios.get(zoom) / 100f);
    }
}
