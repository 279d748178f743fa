/* Stand-in for the Moku task SDK's page opener (com.fendasz.moku.planet.helper.MokuHelper): the SDK's
 * task pages are not here, so these open nothing. */
package com.fendasz.moku.planet.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class MokuHelper {
    public static void startMokuDetailActivity(Context context, int taskDataId) {
    }

    public static void startMokuDetailActivity(Context context, int taskType, int taskDataId) {
    }

    public static void startMokuCPLDetailActivity(Activity activity, int taskDataId, Bundle extras) {
    }
}
