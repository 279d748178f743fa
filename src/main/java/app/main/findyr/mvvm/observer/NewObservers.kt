/*
 * The same six observers for HomeZbASONewViewModel: each passes the view model to BaseObserver and
 * copies the response's data into one field without checking a status, so null data arrives as
 * null.
 */
package app.main.findyr.mvvm.observer

import app.base.BaseObserver
import com.zaltavia.frame.api.bean.ExistMoguExchangeData
import com.zaltavia.frame.api.bean.UserBaseInfoRsp
import com.zaltavia.frame.api.bean.ZbASOTaskInfoData
import com.zaltavia.frame.api.bean.ZbTaskApplyStatusData
import com.zaltavia.frame.api.bean.ZbUserVipInfoData
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.module_lorrorix.fragment.ASOOnlyMainFragment
import com.zaltavia.module_lorrorix.mvvm.viewmodel.HomeZbASONewViewModel

// HomeZbASONewViewModel's request observers: each puts its answer in the view model's event; the task list also
// tells ASOOnlyMainFragment how many pages there are.

class NewUserInfoObserver(private val vm: HomeZbASONewViewModel) : BaseObserver<RespDTO<UserBaseInfoRsp>>(vm) {
    override fun onNext(t: RespDTO<UserBaseInfoRsp>) {
        // Only this observer unwraps busData; a null data publishes null.
        vm.userBaseInfo.value = t.data?.busData
    }
}

class NewTaskListObserver(private val vm: HomeZbASONewViewModel) : BaseObserver<RespDTO<ZbASOTaskInfoData>>(vm) {
    override fun onNext(t: RespDTO<ZbASOTaskInfoData>) {
        // ASOOnlyMainFragment's page total is stored before taskInfo changes, so code reacting to
        // the new tasks reads the matching total; it falls back to 0 without data.
        ASOOnlyMainFragment.setTotalPage(t.data?.total_page ?: 0)
        vm.taskInfo.value = t.data
    }
}

class NewPutAppsObserver(private val vm: HomeZbASONewViewModel) : BaseObserver<RespDTO<Any>>(vm) {
    override fun onNext(t: RespDTO<Any>) {
        // The put-apps answer is untyped (Any) and is published without inspection.
        vm.resultEvent.value = t.data
    }
}

class NewExchangeObserver(private val vm: HomeZbASONewViewModel) : BaseObserver<RespDTO<ExistMoguExchangeData>>(vm) {
    override fun onNext(t: RespDTO<ExistMoguExchangeData>) {
        vm.exchangeData.value = t.data
    }
}

class NewUserVipObserver(private val vm: HomeZbASONewViewModel) : BaseObserver<RespDTO<ZbUserVipInfoData>>(vm) {
    override fun onNext(t: RespDTO<ZbUserVipInfoData>) {
        // VIP info is published as received, null included.
        vm.userVipInfo.value = t.data
    }
}

class NewTaskApplyObserver(private val vm: HomeZbASONewViewModel) : BaseObserver<RespDTO<ZbTaskApplyStatusData>>(vm) {
    override fun onNext(t: RespDTO<ZbTaskApplyStatusData>) {
        // The apply status is published as received, null included.
        vm.taskApplyStatus.value = t.data
    }
}
