package com.zaltavia.module_mine.fragment

import androidx.fragment.app.Fragment
import com.zaltavia.frame.common.mvvm.BaseFragment
import com.zaltavia.module_mine.R

/** Skin rank page. The backend has no rank endpoint, so the page holds only its title. */
open class SkinRankFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_skin_rank

    override fun initData() {
    }
}

class SkinRank1Fragment : SkinRankFragment() {
    companion object {
        fun newInstance(): Fragment = SkinRank1Fragment()
    }
}

class SkinRank2Fragment : SkinRankFragment() {
    companion object {
        fun newInstance(): Fragment = SkinRank2Fragment()
    }
}

class SkinRank3Fragment : SkinRankFragment() {
    companion object {
        fun newInstance(): Fragment = SkinRank3Fragment()
    }
}
