/*
 * Opens the detail screen for a ClientSampleTaskData row when it is clicked. The screen is
 * launched from whichever activity ActivityManager reports as current.
 */
package com.zaltavia.module_lorrorix.adapter

import android.view.View
import com.fendasz.moku.planet.helper.MokuHelper
import com.fendasz.moku.planet.source.bean.ClientSampleTaskData
import app.modules.common.util.manager.ActivityManager

internal class MokuDetailClickListener(private val item: Any) : View.OnClickListener{
    override fun onClick(v: View?) {
        val mContext = ActivityManager.getInstance().currentActivity()
        // The cast throws for any other item type. taskDataId is converted with toInt() before the
        // helper call.
        val mokuTaskData: ClientSampleTaskData = item as ClientSampleTaskData
        MokuHelper.startMokuDetailActivity(mContext , mokuTaskData.taskDataId.toInt())
    }

}
