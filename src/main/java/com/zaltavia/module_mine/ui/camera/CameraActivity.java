/*
 * Shows the camera preview from CameraView and starts its control on resume, once the camera
 * permission is held. It stops the control on pause. Clicks cycle the flash mode or take a picture
 * into the app's external files folder, named by the current time, and the TaskDispatcher reports
 * the saved path or a failure as a toast. Two static helpers expose the view and set the flash
 * button's visibility from the current facing.
 */
package com.zaltavia.module_mine.ui.camera;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zaltavia.frame.common.mvvm.BaseActivity;
import com.zaltavia.module_mine.R;
import com.zaltavia.utils.ToastUtil;

import java.io.File;

import camera.ui.FacingToggleListener;
import camera.util.TaskDispatcher;

/**
 * Camera screen: preview, facing switch, flash (back camera only) and shutter saving a JPEG to the app's files.
 */
public class CameraActivity extends BaseActivity {

    private CameraView cameraView;
    private View flashButton;
    private int flashMode = CameraView.FLASH_MODE_OFF;
    private TaskDispatcher dispatcher;

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    public boolean getHasTitleBar() {
        return false;
    }

    @Override
    public void initView() {
        cameraView = findViewById(R.id.camera_view);
        flashButton = findViewById(R.id.camera_flash);
        findViewById(R.id.camera_facing).setOnClickListener(new FacingToggleListener(this));
        flashButton.setOnClickListener(this);
        findViewById(R.id.camera_take).setOnClickListener(this);
    }

    @Override
    public void initData() {
        dispatcher = new TaskDispatcher(new TaskDispatcher.TaskListener() {
            @Override
            public void onFailure() {
                ToastUtil.showToast(getString(R.string.camera_save_failed));
            }

            @Override
            public void onSuccess(File file) {
                ToastUtil.showToast(file.getPath());
            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.camera_flash) {
            // Cycles through 0, 1 and 2 and back to 0, sending each value to the control.
            flashMode = (flashMode + 1) % 3;
            cameraView.getCameraControl().setFlashMode(flashMode);
        } else if (v.getId() == R.id.camera_take) {
            // Millisecond time stamps name the files, so each shot gets a new file.
            cameraView.takePicture(new File(getExternalFilesDir(null), System.currentTimeMillis() + ".jpg"), dispatcher);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without the permission the request goes out, and the result callback then starts the
        // camera or closes the screen.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            cameraView.getCameraControl().start();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            cameraView.getCameraControl().start();
        } else {
            // A denied or cancelled request, which gives an empty result, closes the screen.
            finish();
        }
    }

    @Override
    protected void onPause() {
        // Stopping on pause pairs with the start in onResume.
        cameraView.getCameraControl().stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        dispatcher.cancel();
        cameraView.getCameraControl().close();
        super.onDestroy();
    }

    public static CameraView getCameraView(CameraActivity activity) {
        return activity.cameraView;
    }

    /** The front camera has no flash: hide its button there. */
    public static void onFacingChanged(CameraActivity activity) {
        boolean back = activity.cameraView.getCameraControl().getFacing() == Camera.CameraInfo.CAMERA_FACING_BACK;
        activity.flashButton.setVisibility(back ? View.VISIBLE : View.GONE);
    }
}
