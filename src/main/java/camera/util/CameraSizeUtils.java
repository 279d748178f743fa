/*
 * Size helpers for the camera. The shared static ROTATION_MAP is filled by one of the two init
 * methods, and chooseOptimalSize picks a preview size using SizeAreaComparator.
 */
package camera.util;

import android.util.Size;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @ClassName CameraSizeUtils
 * @Description 尺寸转化工具类
 */
public class CameraSizeUtils {



    public static final SparseIntArray ROTATION_MAP = new SparseIntArray();


    /**
     * Both init methods write keys 0 to 3, so whichever runs last decides the values in the shared
     * map.
     */
    public static void initBackOrientations(){
        ROTATION_MAP.append(0,90);
        ROTATION_MAP.append(1,0);
        ROTATION_MAP.append(2,270);
        ROTATION_MAP.append(3,180);
    }

    public static void initFrontOrientations(){
        ROTATION_MAP.append(0,270);
        ROTATION_MAP.append(1,0);
        ROTATION_MAP.append(2,90);
        ROTATION_MAP.append(3,180);
    }
    public static Size chooseOptimalSize(Size[] choices, int width, int height) {
        List<Size> bigEnough = new ArrayList<>();
        for (Size option : choices) {
            // The option's width is always checked against the larger requested side. For example,
            // 1080x1920 requires width > 1920 and height > 1080, so 2560x1440 qualifies.
            if (width > height) {
                // The comparison is strict, so an exact match such as 1920x1080 for 1920x1080 is
                // rejected.
                if (option.getWidth()>width&&option.getHeight()>height) {
                    bigEnough.add(option);
                }
            } else {
                if (option.getWidth()>height&&option.getHeight()>width) {
                    bigEnough.add(option);
                }
            }
        }

        if (bigEnough.size() > 0) {
            // Returns the smallest-area size that is larger in both dimensions.
            return Collections.min(bigEnough, new SizeAreaComparator());
        } else {
            // Falls back to the first choice when none is big enough. An empty array throws here.
            return choices[0];
        }

    }
}
