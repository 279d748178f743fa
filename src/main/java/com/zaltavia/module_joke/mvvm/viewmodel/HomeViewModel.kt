/*
 * Holds the joke list; setItems posts it for later delivery on the main thread.
 */
package com.zaltavia.module_joke.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaltavia.module_joke.data.Item

class HomeViewModel : ViewModel() {

    val items = MutableLiveData<List<Item>>()

    /** From any thread. */
    fun setItems(list: List<Item>) = items.postValue(list)
}
