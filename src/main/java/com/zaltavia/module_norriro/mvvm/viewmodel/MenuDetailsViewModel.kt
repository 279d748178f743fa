/*
 * Loads one recipe's detail by contentId and lets the user add it to or remove it from a locally
 * stored collection list. loadFoodDetail sends the request, and FoodDetailObserver gets the
 * result; foodDetail is the bound copy that toggleCollect reads and updates. Each toggle edits the
 * list held in memory, writes it back through the model, flips the shown flag and posts a
 * MessageEvent.
 */
package com.zaltavia.module_norriro.mvvm.viewmodel

import android.app.Application
import android.view.View
import androidx.databinding.ObservableField
import app.modules.base.common.event.MessageEvent
import com.zaltavia.frame.common.event.SingleLiveEvent
import com.zaltavia.module_norriro.data.FoodDataDetailData
import com.zaltavia.module_norriro.mvvm.model.MenuDetailsModel
import com.zaltavia.module_norriro.req.FoodDataDetailReq
import com.zaltavia.module_db.entity.Collection
import com.zaltavia.utils.DensityUtils
import org.greenrobot.eventbus.EventBus

class MenuDetailsViewModel(application: Application, model: MenuDetailsModel) : HomeViewModel(application, model) {


    var foodDetailEvent = SingleLiveEvent<FoodDataDetailData.BusData>()
    var foodDetail: ObservableField<FoodDataDetailData.BusData> = ObservableField()
    var title: ObservableField<String> = ObservableField()


    /**
     * Must be set before loadFoodDetail or toggleCollect; it keys both the detail request and the
     * stored entry.
     */
    var contentId = 0L


    /**
     * Read once at construction; later toggles edit this list in place.
     */
    var collections: ArrayList<Collection> = model.getCollections()

    fun loadFoodDetail() {

        (model as MenuDetailsModel).getFoodDataDetail(FoodDataDetailReq(contentId))!!
                .doOnSubscribe(this).subscribe(FoodDetailObserver(this, this))
    }

    fun toggleCollect(view: View?) {
        // foodDetail must already hold data, since every read here uses !!.
        if (foodDetail.get()!!.collect) {
            // Removes every entry with this id, duplicates included.
            collections.removeAll { it.contentId == contentId }
        } else {
            val collection = Collection()
            collection.contentId = contentId
            collection.isVideo = false
            collection.isVideo = foodDetail.get()!!.video
            collection.imageUrl = foodDetail.get()!!.imageUrl
            collection.favoriteCount = foodDetail.get()!!.favoriteCount
            collection.isCollection = true
            collection.likeCount = foodDetail.get()!!.likeCount
            collection.header = foodDetail.get()!!.header
            collection.userName = foodDetail.get()!!.userName
            collection.title = foodDetail.get()!!.title
            // Picks 180, 200 or 220 dp at random and converts it to pixels; index 1 gives 200 dp.
            collection.imgHeight = DensityUtils.dp2px(arrayOf(180, 200, 220)[(0..2).random()])

            collections.add(collection)

        }

        (model as MenuDetailsModel).saveCollections(collections)

        // Flipped only after saving, so the branch above reads the state from before the toggle.
        foodDetail.get()!!.collect = !foodDetail.get()!!.collect
        foodDetail.notifyChange()
        // Tell other screens that the collection list changed
        EventBus.getDefault().post(MessageEvent(1003))
    }

}
