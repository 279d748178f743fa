/*
 * Reads the user's collected items from the repository and turns them into the category module's
 * display records for the view.
 */
package com.zaltavia.module_mine.mvvm.viewmodel

import android.app.Application

import app.viewmodel.CollectRepository

import com.zaltavia.frame.common.event.SingleLiveEvent
import com.zaltavia.frame.common.mvvm.viewmodel.BaseRefreshViewModel
import com.zaltavia.module_common.data.CategoryData

open class CollectViewModel(application: Application, repository: CollectRepository?) : BaseRefreshViewModel<Any, CollectRepository>(application, repository) {

    var busDataEvent = SingleLiveEvent<ArrayList<CategoryData.BusData>>()

    override fun enableAutoRefresh(): Boolean = true

    /**
     * This runs on every refresh, including the automatic one that enableAutoRefresh turns on.
     * Each item is copied field by field into a BusData. A null header becomes an empty string,
     * and the source's video field is stored as realUrl.
     */
    override fun refreshData() {
        super.refreshData()
        val list = model?.getCollectList()
        val datas = ArrayList<CategoryData.BusData>()
        list?.forEach {
            datas.add(CategoryData.BusData(
                video =  it.isVideo,
                contentId =  it.contentId,
                favoriteCount =  it.favoriteCount,
                header =  it.header?:"",
                imageUrl =  it.imageUrl,
                likeCount =  it.likeCount,
                title =  it.title,
                userName =  it.userName,
                realUrl =  it.video,
                isCollection =  it.isCollection
            ))
        }
        // If the model or the list is null, an empty list is still posted. postValue hands the
        // value to observers on the main thread.
        busDataEvent.postValue(datas)
    }
}
