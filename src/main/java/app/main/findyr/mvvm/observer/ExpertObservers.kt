/*
 * Six BaseObserver subclasses, one per request of HomeZbASOTogetherExpertViewModel, each built
 * with that view model and writing only the response's data into its field. None checks a status,
 * so a missing data reaches the field as null.
 */
package app.main.findyr.mvvm.observer

import app.base.BaseObserver
import com.zaltavia.frame.api.bean.ExistMoguExchangeData
import com.zaltavia.frame.api.bean.UserBaseInfoRsp
import com.zaltavia.frame.api.bean.ZbASOTaskInfoData
import com.zaltavia.frame.api.bean.ZbTaskApplyStatusData
import com.zaltavia.frame.api.bean.ZbUserVipInfoData
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.module_lorrorix.fragment.SearchTogetherExpertFragment
import com.zaltavia.module_lorrorix.mvvm.viewmodel.HomeZbASOTogetherExpertViewModel

// HomeZbASOTogetherExpertViewModel's request observers: each puts its answer in the view model's event; the task list also
// tells SearchTogetherExpertFragment how many pages there are.

class ExpertUserInfoObserver(private val vm: HomeZbASOTogetherExpertViewModel) : BaseObserver<RespDTO<UserBaseInfoRsp>>(vm) {
    override fun onNext(t: RespDTO<UserBaseInfoRsp>) {
        // User info goes one level deeper than the rest: the field gets busData, or null when data
        // is null.
        vm.userBaseInfo.value = t.data?.busData
    }
}

class ExpertTaskListObserver(private val vm: HomeZbASOTogetherExpertViewModel) : BaseObserver<RespDTO<ZbASOTaskInfoData>>(vm) {
    override fun onNext(t: RespDTO<ZbASOTaskInfoData>) {
        // The page count is set before taskInfo is published, so whatever reacts to taskInfo
        // already sees the new total; missing data sets it to 0.
        SearchTogetherExpertFragment.setTotalPage(t.data?.total_page ?: 0)
        vm.taskInfo.value = t.data
    }
}

class ExpertPutAppsObserver(private val vm: HomeZbASOTogetherExpertViewModel) : BaseObserver<RespDTO<Any>>(vm) {
    override fun onNext(t: RespDTO<Any>) {
        // The answer is typed Any, so whatever data holds is published as it is.
        vm.resultEvent.value = t.data
    }
}

class ExpertExchangeObserver(private val vm: HomeZbASOTogetherExpertViewModel) : BaseObserver<RespDTO<ExistMoguExchangeData>>(vm) {
    override fun onNext(t: RespDTO<ExistMoguExchangeData>) {
        // The exchange data is published unchanged, null included.
        vm.exchangeData.value = t.data
    }
}

class ExpertUserVipObserver(private val vm: HomeZbASOTogetherExpertViewModel) : BaseObserver<RespDTO<ZbUserVipInfoData>>(vm) {
    override fun onNext(t: RespDTO<ZbUserVipInfoData>) {
        vm.userVipInfo.value = t.data
    }
}

class ExpertTaskApplyObserver(private val vm: HomeZbASOTogetherExpertViewModel) : BaseObserver<RespDTO<ZbTaskApplyStatusData>>(vm) {
    override fun onNext(t: RespDTO<ZbTaskApplyStatusData>) {
        // The apply status is published unchanged, null included.
        vm.taskApplyStatus.value = t.data
    }
}
