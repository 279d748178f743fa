/*
 * Hands the task centre's replies to TaskCenterViewModel. Each observer is subscribed to one
 * request and writes the reply's busData into its own live event. The typed and default centres
 * share a reply type, so they are kept apart only by writing to different events. Errors are left
 * to BaseObserver.
 */
package app.module.task.mvvm.observer

import app.base.BaseObserver
import com.zaltavia.frame.api.bean.TaskCenter3InfoData
import com.zaltavia.frame.api.bean.TaskCenter4InfoData
import com.zaltavia.frame.api.bean.TaskCenterInfoNewData
import com.zaltavia.frame.api.dto.BusDataDTO
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.module_task.mvvm.viewmodel.TaskCenterViewModel

/** The task centre of a type, to infoLiveEvent. */
class TaskCenterObserver(private val vm: TaskCenterViewModel) : BaseObserver<RespDTO<TaskCenterInfoNewData>>(vm) {
    override fun onNext(t: RespDTO<TaskCenterInfoNewData>) {
        vm.infoLiveEvent.value = t.data.busData
    }
}

/** The default task centre, to busLiveEvent. */
class DefaultTaskCenterObserver(private val vm: TaskCenterViewModel) : BaseObserver<RespDTO<TaskCenterInfoNewData>>(vm) {
    override fun onNext(t: RespDTO<TaskCenterInfoNewData>) {
        vm.busLiveEvent.value = t.data.busData
    }
}

class TaskCenter3Observer(private val vm: TaskCenterViewModel) : BaseObserver<RespDTO<BusDataDTO<TaskCenter3InfoData>>>(vm) {
    override fun onNext(t: RespDTO<BusDataDTO<TaskCenter3InfoData>>) {
        // Unlike the two observers above, the third and fourth centres come wrapped in BusDataDTO.
        // Here busData is the TaskCenter3InfoData itself, and the same holds for
        // TaskCenter4InfoData below.
        vm.info3LiveEvent.value = t.data.busData
    }
}

class TaskCenter4Observer(private val vm: TaskCenterViewModel) : BaseObserver<RespDTO<BusDataDTO<TaskCenter4InfoData>>>(vm) {
    override fun onNext(t: RespDTO<BusDataDTO<TaskCenter4InfoData>>) {
        vm.info4LiveEvent.value = t.data.busData
    }
}
