/*
 * Drives the camera screen under Robolectric with two registered cameras. It checks that the
 * facing button swaps between camera ids 0 and 1 and hides the flash button on the front one. It
 * checks that a zoom level shows a hint while zero hides it, and that the shutter writes a photo
 * file whose path comes back as a toast. Each test builds a fresh activity through setup(), so a
 * camera is already open before the first assertion. Asynchronous UI work is applied by idling the
 * main looper.
 */
package com.zaltavia.module_mine.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.zaltavia.module_mine.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @Before
    public void setUp() {
        // The permission is granted before any activity is built, so it is already held when
        // setup() runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Registers ids 0 and 1 with facing values equal to the id (0 is back, 1 is front in
        // Camera.CameraInfo). The id ShadowCamera last opened therefore also tells which side is
        // active.
        for (int facing = 0; facing < 2; facing++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(facing, info);
        }
    }

    @Test
    public void facingButtonSwitchesCameraAndFlashButton() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        View flash = activity.findViewById(R.id.camera_flash);
        // The back camera, id 0, is the one opened during setup.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        // One click switches to the front camera, so the control's facing and the last opened id
        // must both become 1.
        activity.findViewById(R.id.camera_facing).performClick();
        assertEquals(1, CameraActivity.getCameraView(activity).getCameraControl().getFacing());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // Flash is hidden while the front camera is active and visible again after switching back
        // to id 0.
        assertEquals(View.GONE, flash.getVisibility());

        activity.findViewById(R.id.camera_facing).performClick();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertEquals(View.VISIBLE, flash.getVisibility());
    }

    @Test
    public void zoomShowsHintAndZeroHidesIt() {
        CameraView view = CameraActivity.getCameraView(Robolectric.buildActivity(CameraActivity.class).setup().get());
        view.setZoom(2);
        // Idling runs any UI work posted by setZoom before the hint is read.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, CameraView.getHintView(view).getVisibility());
        // The hint must show exactly the text CameraView builds for zoom level 2.
        assertEquals(CameraView.getZoomText(view, 2).toString(), CameraView.getHintView(view).getText().toString());
        view.setZoom(0);
        ShadowLooper.idleMainLooper();
        // Zero leaves the hint INVISIBLE, not GONE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, CameraView.getHintView(view).getVisibility());
    }

    @Test
    public void shutterSavesPhotoAndReportsItsPath() throws Exception {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        activity.findViewById(R.id.camera_take).performClick();
        // Polls every 20 ms for at most 5 s, idling the looper each round so a toast posted back
        // to the main thread gets shown.
        long end = System.currentTimeMillis() + 5000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The toast text is taken as a file path. If the loop timed out it is null, and new
        // File(null) throws NullPointerException.
        File photo = new File(ShadowToast.getTextOfLatestToast());
        assertTrue(photo.exists());
        // The photo must sit directly in the app-specific external files directory, not in a
        // subfolder.
        assertEquals(activity.getExternalFilesDir(null), photo.getParentFile());
    }
}
