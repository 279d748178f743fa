/*
 * The HomeZbASOTogetherViewModel variant: every observer hands that view model to BaseObserver and
 * writes the response's data straight into one field, with no status check, so null data is
 * published as null.
 */
package app.main.findyr.mvvm.observer

import app.base.BaseObserver
import com.zaltavia.frame.api.bean.ExistMoguExchangeData
import com.zaltavia.frame.api.bean.UserBaseInfoRsp
import com.zaltavia.frame.api.bean.ZbASOTaskInfoData
import com.zaltavia.frame.api.bean.ZbTaskApplyStatusData
import com.zaltavia.frame.api.bean.ZbUserVipInfoData
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.module_lorrorix.fragment.SearchTogetherFragment
import com.zaltavia.module_lorrorix.mvvm.viewmodel.HomeZbASOTogetherViewModel

// HomeZbASOTogetherViewModel's request observers: each puts its answer in the view model's event; the task list also
// tells SearchTogetherFragment how many pages there are.

class TogetherUserInfoObserver(private val vm: HomeZbASOTogetherViewModel) : BaseObserver<RespDTO<UserBaseInfoRsp>>(vm) {
    override fun onNext(t: RespDTO<UserBaseInfoRsp>) {
        // User info is the one answer unwrapped to busData; null data gives null.
        vm.userBaseInfo.value = t.data?.busData
    }
}

class TogetherTaskListObserver(private val vm: HomeZbASOTogetherViewModel) : BaseObserver<RespDTO<ZbASOTaskInfoData>>(vm) {
    override fun onNext(t: RespDTO<ZbASOTaskInfoData>) {
        // SearchTogetherFragment's total page is set first and taskInfo second, so anything
        // reacting to taskInfo reads the updated total; missing data counts as 0 pages.
        SearchTogetherFragment.setTotalPage(t.data?.total_page ?: 0)
        vm.taskInfo.value = t.data
    }
}

class TogetherPutAppsObserver(private val vm: HomeZbASOTogetherViewModel) : BaseObserver<RespDTO<Any>>(vm) {
    override fun onNext(t: RespDTO<Any>) {
        // The result event carries data typed Any, published as it arrives.
        vm.resultEvent.value = t.data
    }
}

class TogetherExchangeObserver(private val vm: HomeZbASOTogetherViewModel) : BaseObserver<RespDTO<ExistMoguExchangeData>>(vm) {
    override fun onNext(t: RespDTO<ExistMoguExchangeData>) {
        // Exchange data is published unchanged, null included.
        vm.exchangeData.value = t.data
    }
}

class TogetherUserVipObserver(private val vm: HomeZbASOTogetherViewModel) : BaseObserver<RespDTO<ZbUserVipInfoData>>(vm) {
    override fun onNext(t: RespDTO<ZbUserVipInfoData>) {
        vm.userVipInfo.value = t.data
    }
}

class TogetherTaskApplyObserver(private val vm: HomeZbASOTogetherViewModel) : BaseObserver<RespDTO<ZbTaskApplyStatusData>>(vm) {
    override fun onNext(t: RespDTO<ZbTaskApplyStatusData>) {
        // The apply status is published unchanged, null included.
        vm.taskApplyStatus.value = t.data
    }
}
