/*
 * Binds the generic ASO task list to HomeZbASOTogetherExpertViewModel. The base list asks for the
 * page count, its reset, the task info and the loader, and each is forwarded to the view model or
 * to a static counter.
 */
package com.zaltavia.module_lorrorix.fragment

import com.zaltavia.module_lorrorix.mvvm.viewmodel.HomeZbASOTogetherExpertViewModel

/** The ASO task list of HomeZbASOTogetherExpertViewModel. */
class SearchTogetherExpertFragment : AsoTaskListFragment<HomeZbASOTogetherExpertViewModel>() {
    /**
     * The counter is static, so every instance of this fragment shares it; a reset sets it back to
     * 1 for all of them.
     */
    companion object {
        /** Pages of the list, as its last answer gave them. */
        private var totalPage = 1

        @JvmStatic
        fun getTotalPage(): Int = totalPage

        @JvmStatic
        fun setTotalPage(pages: Int) {
            totalPage = pages
        }
    }

    override fun totalPages(): Int = getTotalPage()

    override fun resetTotalPages() = setTotalPage(1)

    override fun taskInfo() = viewModel.taskInfo

    override fun loadTaskList() = viewModel.loadTaskList()

    override fun getViewModelClass(): Class<HomeZbASOTogetherExpertViewModel> = HomeZbASOTogetherExpertViewModel::class.java
}
