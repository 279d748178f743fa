/* Stand-in for the ZB task SDK's manager (com.yj.zbsdk.ZbSdkManager), which no registry serves: the SDK's
 * task detail and bill pages are not here, so openTaskDetail and openBillMember open nothing. */
package com.yj.zbsdk;

public class ZbSdkManager {
    private static final ZbSdkManager INSTANCE = new ZbSdkManager();

    public static ZbSdkManager getInstance() {
        return INSTANCE;
    }

    public void openTaskDetail(int taskId, int type) {
    }

    public void openBillMember(android.content.Context context) {
    }
}
