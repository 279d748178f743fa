/* Stand-in for the ZB task SDK's manager (com.yj.zbsdk.ZbSdkManager), which no registry serves: the SDK's
 * task detail page is not here, so openTaskDetail opens nothing. */
package com.yj.zbsdk;

public class ZbSdkManager {
    private static final ZbSdkManager INSTANCE = new ZbSdkManager();

    public static ZbSdkManager getInstance() {
        return INSTANCE;
    }

    public void openTaskDetail(int taskId, int type) {
    }
}
