/*
 * Posts the busData of each user-info response that reaches onNext to the HomeViewModel's busData.
 */
package bells.viewmodel.observer

import app.common.base.core.network.BaseObserver
import com.zaltavia.frame.api.bean.UserBaseInfoRsp
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.module_bells.mvvm.viewmodel.HomeViewModel

/**
 * 获取用户信息的类
 */
class BellsUserInfoObserver(val viewModel: HomeViewModel) : BaseObserver<RespDTO<UserBaseInfoRsp>>() {
    /**
     * postValue, unlike setValue, may be called off the main thread.
     */
    override fun onNext(t: RespDTO<UserBaseInfoRsp>) {
        viewModel.busData.postValue(t.data.busData)
    }
}
