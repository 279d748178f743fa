/*
 * Shows jokes in a RecyclerView. initData shows a loading dialog and starts CrossTalkLoader on a
 * new thread with the view model. That view model's items LiveData is observed by
 * ItemListObserver, which is given this fragment.
 */
package com.zaltavia.module_joke.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.joke.home.observer.ItemListObserver
import app.joke.home.task.CrossTalkLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.R
import com.zaltavia.frame.common.mvvm.BaseFragment
import com.zaltavia.module_joke.data.Item
import com.zaltavia.module_joke.mvvm.viewmodel.HomeViewModel
import com.zaltavia.view.dialog.LoadingDialog

/** The jokes: the bundled list, read off the main thread. */
class HomeFragment : BaseFragment() {

    /**
     * Created with the fragment, not the view, so a recreated view reattaches the same adapter and
     * its items.
     */
    private val adapter = ItemAdapter()

    override fun getLayoutId(): Int = R.layout.joke_fragment_home

    override fun initView() {
        val list = requireView().findViewById<RecyclerView>(R.id.rv_joke_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
    }

    override fun initData() {
        val viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        // Observed with the view lifecycle, so delivery stops with the view.
        viewModel.items.observe(viewLifecycleOwner, ItemListObserver(this))
        LoadingDialog.show(requireContext())
        // A plain thread that is not cancelled when the screen closes.
        Thread(CrossTalkLoader(viewModel)).start()
    }

    /** refresh replaces the list, else the items are added to it. */
    fun showItems(items: List<Item>, refresh: Boolean) {
        // setList drops old rows, while addData appends after them.
        if (refresh) adapter.setList(items) else adapter.addData(items)
    }

    private class ItemAdapter : BaseQuickAdapter<Item, BaseViewHolder>(R.layout.joke_item) {
        override fun convert(holder: BaseViewHolder, item: Item) {
            holder.setText(R.id.tv_joke_title, item.title).setText(R.id.tv_joke_content, item.content)
        }
    }
}
