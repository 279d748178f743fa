package com.zaltavia.module_mine.fragment

import android.widget.TextView
import androidx.fragment.app.Fragment
import app.base.BaseObserver
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.bean.SkinAwardData
import com.zaltavia.frame.api.bean.SkinWalkInfoData
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.common.mvvm.BaseFragment
import com.zaltavia.module_mine.R
import com.zaltavia.utils.coder.MD5Coder
import okhttp3.MediaType
import okhttp3.RequestBody

/** Walk-earn skin: today's steps and the coins they are worth, and taking that award. */
class SkinWalkEarnFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_skin_walk_earn

    override fun initListener() {
        requireView().findViewById<TextView>(R.id.tv_walk_award)!!.setOnClickListener {
            val params = RetrofitManager.getInstance().getParams(null)
            RetrofitManager.getInstance().commonService.skinWalkGetAward(MD5Coder.encode(params + params.length), body(params))
                .compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer())
                .subscribe(object : BaseObserver<RespDTO<SkinAwardData>>() {
                    override fun onNext(t: RespDTO<SkinAwardData>) {
                        view?.findViewById<TextView>(R.id.tv_walk_award)?.text =
                            getString(R.string.mine_award_coin, t.data?.busData?.coin ?: 0)
                        initData()
                    }
                })
        }
    }

    override fun initData() {
        val params = RetrofitManager.getInstance().getParams(null)
        RetrofitManager.getInstance().commonService.skinWalkInfo(MD5Coder.encode(params + params.length), body(params))
            .compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer())
            .subscribe(object : BaseObserver<RespDTO<SkinWalkInfoData>>() {
                override fun onNext(t: RespDTO<SkinWalkInfoData>) {
                    val data = t.data?.busData ?: return
                    view?.findViewById<TextView>(R.id.tv_walk_info)?.text = getString(R.string.mine_walk_info, data.step, data.coin)
                }
            })
    }

    private fun body(params: String) = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)

    companion object {
        fun newInstance(): Fragment = SkinWalkEarnFragment()
    }
}
