/*
 * Click handler that flips the camera facing between 0 and 1 on each tap, then notifies the
 * activity.
 */
package camera.ui;

import android.view.View;

import com.zaltavia.module_mine.ui.camera.CameraActivity;

/**
 * @ClassName FacingToggleListener
 * @Description 切换监听
 */
public class FacingToggleListener implements View.OnClickListener {

    public final CameraActivity activity;

    public FacingToggleListener(CameraActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any facing other than 0 counts as 1 here, so the next mode becomes 0.
        if(CameraActivity.getCameraView(activity).getCameraControl().getFacing() == 0){
            CameraActivity.getCameraView(activity).getCameraControl().setMode(1);
        }else{
            CameraActivity.getCameraView(activity).getCameraControl().setMode(0);
        }
        // Called after setMode so the activity reacts to the facing that was just set.
        CameraActivity.onFacingChanged(activity);
    }
}
