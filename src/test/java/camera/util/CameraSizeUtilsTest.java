/*
 * Checks CameraSizeUtils' size choice against an unsorted list of sizes, and its rotation tables
 * by reading the static ROTATION_MAP after each init call. The map is shared, so the back-camera
 * values are read before the front init replaces them.
 */
package camera.util;

import static org.junit.Assert.assertEquals;

import android.util.Size;
import android.view.Surface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraSizeUtilsTest {

    @Test
    public void choosesTheSmallestSizeLargerThanThePreview() {
        // For 1280×720, both 2560×1440 and 1920×1080 qualify, and the later, smaller one wins, so
        // the pick goes by size rather than by list position.
        Size[] choices = {new Size(640, 480), new Size(2560, 1440), new Size(1920, 1080), new Size(3840, 2160)};
        // a portrait preview compares swapped sides and wants both strictly larger
        assertEquals(new Size(2560, 1440), CameraSizeUtils.chooseOptimalSize(choices, 1080, 1920));
        // A landscape preview is compared unswapped: 1920 > 1280 and 1080 > 720, while 640×480
        // falls short.
        assertEquals(new Size(1920, 1080), CameraSizeUtils.chooseOptimalSize(choices, 1280, 720));
        // nothing large enough: the first choice
        assertEquals(new Size(640, 480), CameraSizeUtils.chooseOptimalSize(choices, 4000, 3000));
    }

    @Test
    public void portraitTurnsTheBackPictureByNinetyAndTheFrontByTwoSeventy() {
        CameraSizeUtils.initBackOrientations();
        assertEquals(90, CameraSizeUtils.ROTATION_MAP.get(Surface.ROTATION_0));
        assertEquals(270, CameraSizeUtils.ROTATION_MAP.get(Surface.ROTATION_180));
        // The front init writes into the same map, so ROTATION_0 now reads 270 instead of 90.
        CameraSizeUtils.initFrontOrientations();
        assertEquals(270, CameraSizeUtils.ROTATION_MAP.get(Surface.ROTATION_0));
    }
}
