/*
 * Runs one android.hardware.Camera behind a SurfaceView. start opens the first camera of the
 * chosen facing and stop releases it. The preview runs only when the camera is open and the
 * surface exists, so whichever of start and surfaceCreated comes second starts it. Preview frames
 * go to the frame listener and the frame processor, and state changes go to the state listener.
 * Facing, flash and zoom act on the open camera, and takePicture hands one JPEG at a time to a
 * TaskDispatcher.
 */
package com.zaltavia.module_mine.ui.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import camera.ui.CameraControl;
import camera.ui.CameraStateListener;

/**
 * CameraControl over android.hardware.Camera; the facing is Camera.CameraInfo.CAMERA_FACING_BACK (0) or _FRONT (1).
 */
public class Camera1Control implements CameraControl, SurfaceHolder.Callback {

    private final SurfaceView preview;
    /**
     * True while a picture is pending; it blocks a second capture until the picture callback or
     * stop clears it.
     */
    private final AtomicBoolean capturing = new AtomicBoolean(false);
    private Camera camera;
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Remembered so it is applied each time a camera opens.
     */
    private int flashMode = CameraView.FLASH_MODE_OFF;
    private boolean surfaceReady;
    private FrameListener frameListener;
    private PreviewFrameProcessor previewFrameProcessor;
    private CameraStateListener stateListener;

    public Camera1Control(Context context) {
        preview = new SurfaceView(context);
        preview.getHolder().addCallback(this);
    }

    @Override
    public void start() {
        // A second start while a camera is open does nothing.
        if (camera != null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                // Opens the first camera with the wanted facing; if none matches, camera stays
                // null and start ends below.
                camera = Camera.open(id);
                break;
            }
        }
        if (camera == null) {
            return;
        }
        applyFlashMode();
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                if (frameListener != null) {
                    frameListener.onFrame(data);
                }
                if (previewFrameProcessor != null) {
                    // The processor gets rotation 270 for the front camera and 90 otherwise.
                    previewFrameProcessor.process(data, facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90);
                }
            }
        });
        // Starts the preview now if the surface exists; otherwise surfaceCreated starts it.
        resume();
    }

    @Override
    public void pause() {
        if (camera != null) {
            // Stops the preview but keeps the camera open, unlike stop.
            camera.stopPreview();
            setState(STATE_IDLE);
        }
    }

    @Override
    public void resume() {
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(preview.getHolder());
        } catch (IOException e) {
            // If the display cannot be set, the preview is not started and the state stays as it
            // was.
            return;
        }
        camera.startPreview();
        setState(STATE_PREVIEW);
    }

    @Override
    public void stop() {
        if (camera != null) {
            // The callback is cleared before release so no frame arrives for a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
            // Clearing capturing keeps a capture cut off by stop from blocking later ones.
            capturing.set(false);
            setState(STATE_IDLE);
        }
    }

    @Override
    public void close() {
        stop();
        // Drops all listeners after releasing the camera; a later start still works but reports to
        // no one.
        frameListener = null;
        previewFrameProcessor = null;
        stateListener = null;
    }

    @Override
    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
        applyFlashMode();
    }

    private void applyFlashMode() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // TORCH and AUTO map to the camera's modes; any other value turns the flash off.
        parameters.setFlashMode(flashMode == CameraView.FLASH_MODE_TORCH ? Camera.Parameters.FLASH_MODE_TORCH
                : flashMode == CameraView.FLASH_MODE_AUTO ? Camera.Parameters.FLASH_MODE_AUTO
                : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    /** Switches to the camera of the given facing, reopening it if it is running. */
    @Override
    public void setMode(int mode) {
        if (mode == facing) {
            return;
        }
        boolean running = camera != null;
        // The camera is released and reopened with the new facing only if it was running; a
        // stopped control just records the facing.
        stop();
        facing = mode;
        if (running) {
            start();
        }
    }

    @Override
    public AtomicBoolean isCapturing() {
        return capturing;
    }

    @Override
    public int getFacing() {
        return facing;
    }

    @Override
    public View getPreview() {
        return preview;
    }

    @Override
    public void setFrameListener(FrameListener frameListener) {
        this.frameListener = frameListener;
    }

    @Override
    public void setPreviewFrameProcessor(PreviewFrameProcessor previewFrameProcessor) {
        this.previewFrameProcessor = previewFrameProcessor;
    }

    @Override
    public void setStateListener(CameraStateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public Rect getFramingRect() {
        return new Rect(0, 0, preview.getWidth(), preview.getHeight());
    }

    /** Camera zoom ratios in hundredths (100 = 1x), or null with no camera. */
    java.util.List<Integer> getZoomRatios() {
        if (camera == null || !camera.getParameters().isZoomSupported()) {
            return null;
        }
        return camera.getParameters().getZoomRatios();
    }

    void setZoom(int zoom) {
        if (camera != null && camera.getParameters().isZoomSupported()) {
            Camera.Parameters parameters = camera.getParameters();
            // Clamped to the largest step: with a maximum of 30, asking for 50 gives 30.
            parameters.setZoom(Math.min(zoom, parameters.getMaxZoom()));
            camera.setParameters(parameters);
        }
    }

    /** Takes a JPEG and hands it to the dispatcher, which writes it to the file; the preview starts again. */
    void takePicture(final java.io.File file, final camera.util.TaskDispatcher dispatcher) {
        // Returns without a capture when no camera is open or a capture is pending.
        if (camera == null || !capturing.compareAndSet(false, true)) {
            return;
        }
        setState(STATE_CAPTURE);
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera cam) {
                capturing.set(false);
                // A null picture is saved as an empty byte array.
                dispatcher.save(data == null ? new byte[0] : data, file);
                // The camera stops its preview to take a picture, so this restarts it.
                resume();
            }
        });
    }

    private void setState(int state) {
        if (stateListener != null) {
            stateListener.onStateChanged(state);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The surface now exists, so a camera opened earlier can start previewing.
        surfaceReady = true;
        resume();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        // The preview cannot outlive its surface: it stops while the camera stays open.
        pause();
    }
}
