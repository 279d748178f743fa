/*
 * Base for RxJava request observers: subclasses only write onNext, the subscription is handed to
 * the view model, and completion does nothing.
 */
package app.base

import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel
import com.zaltavia.utils.ToastUtil
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Observer of a request. Its subscription goes to [model], which disposes it when cleared; a failed
 * request shows its message when [isShowToast].
 */
abstract class BaseObserver<T> @JvmOverloads constructor(
    private val model: BaseViewModel<*>? = null,
    private val isShowToast: Boolean = true
) : Observer<T> {

    override fun onSubscribe(d: Disposable) {
        // A null model, as AuditCallback and TypeDataCallback use, leaves the Disposable with no
        // owner.
        model?.accept(d)
    }

    override fun onError(e: Throwable) {
        if (isShowToast) {
            ToastUtil.showToast(e.message)
        }
    }

    override fun onComplete() {
    }
}
