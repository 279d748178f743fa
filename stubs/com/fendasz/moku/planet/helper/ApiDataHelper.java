/* Stand-in for the Moku task SDK's data helper (com.fendasz.moku.planet.helper.ApiDataHelper), which no
 * registry serves. It has no task source: getTaskList answers, on the main thread, with an empty list. */
package com.fendasz.moku.planet.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fendasz.moku.planet.entity.ApiDataCallBack;
import com.fendasz.moku.planet.exception.MokuException;
import com.fendasz.moku.planet.source.bean.ClientSampleTaskDataList;

public class ApiDataHelper {
    private static final ApiDataHelper INSTANCE = new ApiDataHelper();

    public static ApiDataHelper getInstance(Context context) {
        return INSTANCE;
    }

    public void getTaskList(Context context, int page, int pageSize, final ApiDataCallBack<ClientSampleTaskDataList> callBack) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                callBack.success(0, new ClientSampleTaskDataList());
            } catch (MokuException e) {
                callBack.error(-1, e.getMessage());
            }
        });
    }
}
