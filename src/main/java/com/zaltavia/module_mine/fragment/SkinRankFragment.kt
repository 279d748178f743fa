/*
 * Fetches the coin ranking once when the page's data loads, and writes it as numbered rows plus
 * the user's own rank and coins. The request body is the parameter string from RetrofitManager
 * sent as JSON, with a signature made from that same string.
 */
package com.zaltavia.module_mine.fragment

import android.widget.TextView
import androidx.fragment.app.Fragment
import app.base.BaseObserver
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.bean.SkinRankData
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.common.mvvm.BaseFragment
import com.zaltavia.module_mine.R
import com.zaltavia.utils.coder.MD5Coder
import okhttp3.MediaType
import okhttp3.RequestBody

/** Skin rank page: the users by coins, most first, and the user's own place. The three skins differ only in their screen. */
open class SkinRankFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_skin_rank

    override fun initData() {
        val params = RetrofitManager.getInstance().getParams(null)
        // The signature hashes the params text followed by its length: params "{}" would be signed
        // as the MD5 of "{}2".
        RetrofitManager.getInstance().commonService
            .skinRank(MD5Coder.encode(params + params.length), RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params))
            .compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer())
            .subscribe(object : BaseObserver<RespDTO<SkinRankData>>() {
                override fun onNext(t: RespDTO<SkinRankData>) {
                    val data = t.data?.busData ?: return
                    // Rows are numbered from 1 in the order received, so index 0 shows as 1; if
                    // the view is gone when the answer arrives, the ?. calls skip the update.
                    view?.findViewById<TextView>(R.id.tv_rank_list)?.text = data.list.orEmpty()
                        .mapIndexed { i, user -> getString(R.string.mine_rank_row, i + 1, user.nickname, user.coin) }.joinToString("\n")
                    view?.findViewById<TextView>(R.id.tv_rank_mine)?.text = getString(R.string.mine_rank_mine, data.my_rank, data.my_coin)
                }
            })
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
