package com.zaltavia.module_lorrorix.adapter

import android.view.View
import com.yj.zbsdk.ZbSdkManager
import com.zaltavia.frame.api.bean.ZbASOTaskInfoData

internal class SearchTaskExpertZbClickListener(private val item: Any) : View.OnClickListener{
    override fun onClick(v: View?) {
        item as ZbASOTaskInfoData.Data
        ZbSdkManager.getInstance().openTaskDetail(item.id, 0)
    }

}
