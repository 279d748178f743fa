/*
 * The CompositeDisposable is the only shared state. Every request subscription lands there, and
 * onCleared disposes them all together, which cuts off any request still running.
 */
package com.zaltavia.frame.common.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * View model over a repository [model]. It collects the subscriptions of its requests, passed to it
 * as `doOnSubscribe(this)` or through `compose(this)`, and disposes them when it is cleared.
 * `compose(this)` also runs the request on the io scheduler and delivers it on the main thread.
 */
open class BaseViewModel<M>(application: Application, @JvmField val model: M?) : AndroidViewModel(application),
    Consumer<Disposable>, ObservableTransformer<Any?, Nothing> {

    private val disposables = CompositeDisposable()

    override fun accept(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * The cast only relabels the stream to the declared Nothing output; items pass through
     * unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(upstream: Observable<Any?>): ObservableSource<Nothing> =
        upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(this) as ObservableSource<Nothing>

    override fun onCleared() {
        super.onCleared()
        // Uses clear rather than dispose, so the container stays open and subscriptions added
        // afterwards are still tracked.
        disposables.clear()
    }
}
