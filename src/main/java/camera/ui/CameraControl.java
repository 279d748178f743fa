/*
 * Declares the contract for a camera controller: lifecycle calls from start through close, flash
 * and facing selection, the preview view and framing rectangle, and hooks for raw preview frames
 * and state changes. The STATE_ constants name the idle, preview and capture states as ints.
 */
package camera.ui;

import android.graphics.Rect;
import android.view.View;

import com.zaltavia.module_mine.ui.camera.CameraView;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * @ClassName CameraControl
 * @Description 控制层
 */
public interface CameraControl {

    int STATE_IDLE = 0;

    int STATE_PREVIEW = 1;

    int STATE_CAPTURE = 2;

    void start();

    void pause();

    void resume();

    void stop();

    void close();

    void setFlashMode(@CameraView.FlashMode int flashMode);

    void setMode(@CameraModeFlag int mode);

    /**
     * Returns the shared flag itself, so callers read the live capture state with get(), as
     * ZoomTipRunnable does.
     */
    AtomicBoolean isCapturing();


    /**
     * FacingToggleListener treats the facing as one of two values, 0 and 1.
     */
    @CameraModeFlag
    int getFacing();

    View getPreview();

    void setFrameListener(FrameListener frameListener);

    void setPreviewFrameProcessor(PreviewFrameProcessor previewFrameProcessor);

    void setStateListener(CameraStateListener stateListener);

    Rect getFramingRect();

    interface FrameListener {

        void onFrame(byte[] bytes);
    }

    interface PreviewFrameProcessor {

        int process(byte[] bytes, int rotation);

    }

    @interface CameraModeFlag {

    }


}
