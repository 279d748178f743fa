package app.task;

import com.zaltavia.utils.DeviceUtils;

/** The task layer's shared data: the device description that task and login requests post. */
public final class DataManager {

    private static final DataManager INSTANCE = new DataManager();

    private DataManager() {
    }

    public static DataManager getInstance() {
        return INSTANCE;
    }

    public String getPostDeviceInfo() {
        return DeviceUtils.getDeviceInfo(null);
    }
}
