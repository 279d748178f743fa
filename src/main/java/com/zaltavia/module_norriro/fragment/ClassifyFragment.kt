/*
 * Shows the categories twice: a nav list of names with one selected row, and a content list of
 * each name with its sub-categories. When classifyData changes, the entry at current is marked
 * selected, then both adapters get the same list. Nav taps go to ClassifyItemClickListener, which
 * is given this fragment and can reach the nav adapter and setCurrentPosition.
 */
package com.zaltavia.module_norriro.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.norriro.home.ClassifyItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.frame.common.mvvm.BaseFragment
import com.zaltavia.module_norriro.R
import com.zaltavia.module_norriro.data.ClassfyData
import com.zaltavia.module_norriro.mvvm.model.ClassfyModel
import com.zaltavia.module_norriro.mvvm.model.ModelFactory
import com.zaltavia.module_norriro.mvvm.viewmodel.ClassfyViewModel

/** The recipe categories: picking one on the left scrolls the right list to its sub-categories. */
class ClassifyFragment : BaseFragment() {

    private val navAdapter = object : BaseQuickAdapter<ClassfyData.BusData, BaseViewHolder>(R.layout.norriro_item_classify_nav) {
        override fun convert(holder: BaseViewHolder, item: ClassfyData.BusData) {
            holder.setText(R.id.tvName, item.name)
            // Selection comes from the data, not the holder, so a recycled row shows the right
            // state.
            holder.itemView.isSelected = item.isSelect
        }
    }

    private val contentAdapter = object : BaseQuickAdapter<ClassfyData.BusData, BaseViewHolder>(R.layout.norriro_item_classify_content) {
        override fun convert(holder: BaseViewHolder, item: ClassfyData.BusData) {
            holder.setText(R.id.tvName, item.name)
            // Sub-categories go on one line, separated by two spaces; a null list gives an empty
            // string.
            holder.setText(R.id.tvChildren, item.children.orEmpty().joinToString("  "))
        }
    }

    lateinit var viewModel: ClassfyViewModel

    /** The picked category. */
    private var current = 0

    override fun getLayoutId(): Int = R.layout.norriro_fragment_classify

    fun getAdapter(): BaseQuickAdapter<ClassfyData.BusData, BaseViewHolder> = navAdapter

    fun setCurrentPosition(position: Int) {
        // Only stores the index, which is 0 until first set. Rows redraw from isSelect, which this
        // does not change.
        current = position
    }

    override fun initView() {
        val app = requireActivity().application
        // The factory pairs the view model with its ClassfyModel; it is called only when no
        // instance is stored for this fragment.
        viewModel = ViewModelProvider(this, ModelFactory { ClassfyViewModel(app, ClassfyModel(app)) })[ClassfyViewModel::class.java]
        val nav = requireView().findViewById<RecyclerView>(R.id.rvNav)!!
        nav.layoutManager = LinearLayoutManager(context)
        nav.adapter = navAdapter
        val content = requireView().findViewById<RecyclerView>(R.id.rvContent)!!
        content.layoutManager = LinearLayoutManager(context)
        content.adapter = contentAdapter
    }

    override fun initListener() {
        navAdapter.setOnItemClickListener(ClassifyItemClickListener(this))
        viewModel.classifyData.observe(viewLifecycleOwner) {
            // Marks the entry at current before the adapters get the list; an index out of range
            // leaves every entry unmarked. Marks on other entries are not reset here.
            it.getOrNull(current)?.isSelect = true
            navAdapter.setList(it)
            // Both lists hold the same entries, so position n on the right is category n on the
            // left.
            contentAdapter.setList(it)
        }
    }

    override fun initData() {
        viewModel.loadClassify()
    }
}
