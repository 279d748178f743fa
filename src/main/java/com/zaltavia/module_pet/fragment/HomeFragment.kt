/*
 * Runs the pet home screen on HomeViewModel. initData loads the cat and dog tags and the blogs
 * once, then opens tab 0. The view model's page, keyword and pageNumber are shared state, set here
 * before each load. The keep-pet, store and wallpaper observers all write into the same ll_list,
 * so showTab clears it on every switch. Keep-pet and wallpaper pages are appended when pageNumber
 * is past FIRST_PAGE, while store results always replace the list.
 */
package com.zaltavia.module_pet.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.pet.UserAgreementClickListener
import com.zaltavia.R
import com.zaltavia.module_pet.PetDetailsActivity
import com.zaltavia.module_pet.mvvm.factory.HomeModelFactory
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.frame.common.mvvm.viewmodel.BaseRefreshViewModel

/**
 * Pet home: cat and dog tags, the blogs (a blog opens its detail), and four list tabs: keep-pet
 * articles and FAQs by category, store goods (a goods item opens its detail) and wallpapers.
 */
class HomeFragment : BaseMvvmFragment<ViewDataBinding, HomeViewModel>() {

    override fun getLayoutId(): Int = R.layout.pet_fragment_home

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory = HomeModelFactory.getInstance(requireActivity().application)!!

    override fun initObservers() {
        // A null list shows as empty text, and the names are joined with single spaces.
        viewModel.catsLiveData.observe(this) { text(R.id.tv_cats, it.orEmpty().joinToString(" ") { c -> c.name }) }
        viewModel.dogsLiveData.observe(this) { text(R.id.tv_dogs, it.orEmpty().joinToString(" ") { c -> c.name }) }
        viewModel.homeNewLiveData.observe(this) {
            rows(R.id.ll_blogs, it.orEmpty().map { b -> b.title to View.OnClickListener { PetDetailsActivity.open(requireContext(), b.id, false) } })
        }
        viewModel.classifyLiveData.observe(this) {
            rows(R.id.ll_categories, it.orEmpty().map { c -> c.name to View.OnClickListener { openCategory(c.id) } })
        }
        // Keep-pet rows get no click listener.
        viewModel.keepPetsLiveData.observe(this) { rows(R.id.ll_list, it?.list.orEmpty().map { a -> a.title to null }, nextPage()) }
        viewModel.storeLiveData.observe(this) {
            rows(R.id.ll_list, it?.list.orEmpty().map { g ->
                "${g.title} ¥${g.actualPrice}" to View.OnClickListener { PetDetailsActivity.open(requireContext(), g.id, true) }
            })
        }
        viewModel.wallpapersLiveData.observe(this) { rows(R.id.ll_list, it.orEmpty().map { w -> w.url to null }, nextPage()) }
    }

    override fun initListener() {
        // The tab index is the position in this list, so the order must match the cases in
        // showTab.
        listOf(R.id.tv_tab_keep, R.id.tv_tab_faq, R.id.tv_tab_store, R.id.tv_tab_wallpaper).forEachIndexed { page, id ->
            requireView().findViewById<TextView>(id).setOnClickListener { showTab(page) }
        }
        requireView().findViewById<TextView>(R.id.tv_more).setOnClickListener {
            // loadMore runs before refreshData, so the request that refreshData makes sees any
            // state loadMore changes in the view model.
            viewModel.loadMore()
            viewModel.refreshData()
        }
        requireView().findViewById<TextView>(R.id.tv_agreement).setOnClickListener(UserAgreementClickListener.INSTANCE)
    }

    override fun initData() {
        viewModel.loadCats()
        viewModel.loadDogs()
        viewModel.loadHomeNews()
        showTab(0)
    }

    /** Tabs 0 and 1 list their categories first; the store and the wallpapers load their first page. */
    private fun showTab(page: Int) {
        // Each tab starts from no keyword and page 1, so a category or page from the last tab does
        // not carry into this one.
        viewModel.page = page
        viewModel.keyword = ""
        viewModel.pageNumber = 1
        // Both containers are emptied so that rows of the previous tab do not stay while the new
        // ones load.
        rows(R.id.ll_categories, emptyList())
        rows(R.id.ll_list, emptyList())
        when (page) {
            0 -> viewModel.loadClassify()
            1 -> viewModel.loadFaqClassify()
            else -> viewModel.refreshData()
        }
    }

    private fun openCategory(id: String) {
        viewModel.keyword = id
        viewModel.pageNumber = 1
        // Tab 0 loads by the id directly. The other tabs go through refreshData, with keyword and
        // pageNumber already set.
        if (viewModel.page == 0) viewModel.loadKeepPets(id) else viewModel.refreshData()
    }

    private fun text(id: Int, value: String) {
        requireView().findViewById<TextView>(id).text = value
    }

    /** Whether the page shown is a next one, to go below the rows already shown. */
    private fun nextPage(): Boolean = viewModel.pageNumber > BaseRefreshViewModel.FIRST_PAGE

    private fun rows(id: Int, items: List<Pair<String, View.OnClickListener?>>, append: Boolean = false) {
        val container = requireView().findViewById<LinearLayout>(id)
        // Without append the old rows are removed first; with it, the new rows follow the ones
        // already shown.
        if (!append) container.removeAllViews()
        for ((label, click) in items) {
            container.addView(TextView(requireContext()).apply {
                text = label
                setOnClickListener(click)
            })
        }
    }
}
