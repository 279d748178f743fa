/*
 * initData clears the last result and fetches a round, and showRound then fills the idioms and
 * makes one button per option. answer removes the buttons and posts the pick, and showResult shows
 * the outcome along with the next and interpretation buttons. roundId and words carry state
 * between these steps. Every call goes through request, which signs the body and binds to the
 * fragment's lifecycle.
 */
package com.zaltavia.game_guess_idiom.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.base.BaseObserver
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.common.mvvm.BaseFragment
import com.zaltavia.game_guess_idiom.R
import com.zaltavia.game_guess_idiom.data.GameValueInitResult
import com.zaltavia.game_guess_idiom.data.GaneValueFinishResult
import com.zaltavia.game_guess_idiom.data.IdiomResult
import com.zaltavia.utils.coder.MD5Coder
import daltania.api.DaltaNiaApi
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * The idiom game: two idioms share one hidden character, and picking it from the options ends the
 * round (a right answer earns coins). Then both idioms' meanings can be opened, or the next round.
 * In its own activity the screen has a back button; as a tab it has not.
 */
open class DaltaNiaFragment : BaseFragment() {
    /** The skin versions take their rounds from the skin endpoint, which pays nothing. */
    protected open val skin = false
    /**
     * Set by showRound and sent with the answer; it is 0 before any round arrives.
     */
    private var roundId = 0
    /**
     * Empty until an answer arrives; the interpretation button stays hidden until then and reads
     * the first two entries.
     */
    private var words: List<IdiomResult.WordDetails> = emptyList()

    override fun getLayoutId(): Int = R.layout.guess_idiom_fragment

    override fun initView() {
        val back = requireView().findViewById<View>(R.id.back)
        // A fragment built without newInstance or withBack has no arguments, so its back button
        // stays hidden.
        back.visibility = if (arguments?.getBoolean(KEY_SHOW_BACK) == true) View.VISIBLE else View.GONE
        back.setOnClickListener { activity?.finish() }
    }

    override fun initListener() {
        requireView().findViewById<View>(R.id.btn_next).setOnClickListener { initData() }
        requireView().findViewById<View>(R.id.btn_interpretation).setOnClickListener {
            ARouter.getInstance().build("/moduleGameDaltaNia/idiomInterpretationActivity")
                .withSerializable("idiomDetail1", words[0]).withSerializable("idiomDetail2", words[1])
                .navigation(activity)
        }
    }

    /** Loads a round. */
    override fun initData() {
        showResult(null)
        if (skin) {
            // Both endpoints return the same round shape, so one showRound serves both; no request
            // object is passed.
            request({ sign, body -> api().loadCaichengyuSkin(sign, body) }, null) { showRound(it.busData) }
        } else {
            request({ sign, body -> api().loadDaltaNiaView(sign, body) }, null) { showRound(it.busData) }
        }
    }

    private fun showRound(round: GameValueInitResult.BusData) {
        roundId = round.id
        val view = requireView()
        view.findViewById<TextView>(R.id.tv_idiom_1).text = round.idiom_1
        view.findViewById<TextView>(R.id.tv_idiom_2).text = round.idiom_2
        // In skin mode the count text stays empty; otherwise the rounds left and the coins are
        // filled into the string.
        view.findViewById<TextView>(R.id.tv_count).text = if (skin) "" else getString(R.string.idiom_count, round.count, round.coin)
        val options = view.findViewById<LinearLayout>(R.id.ll_options)
        options.removeAllViews()
        for (option in round.options) {
            options.addView(Button(context).apply {
                text = option
                setOnClickListener { answer(option) }
            })
        }
    }

    private fun answer(option: String) {
        // Removing the options at once stops a second pick while the first one is in flight.
        requireView().findViewById<LinearLayout>(R.id.ll_options).removeAllViews()
        // The body names the round, the picked text and the skin flag, so the finish endpoint
        // knows which mode was played.
        request({ sign, body -> api().finishDaltaNia(sign, body) }, mapOf("id" to roundId, "answer" to option, "skin" to skin)) {
            words = it.busData.idiom.words
            showResult(it.busData)
        }
    }

    /** The result of the round, or nothing while one is played. */
    private fun showResult(result: GaneValueFinishResult.BusData?) {
        val view = requireView()
        // Example: is_right 1 with coin 20 shows the coin text, and is_right 1 with coin 0 shows
        // the plain right text. Any other is_right shows the wrong text with answer.
        view.findViewById<TextView>(R.id.tv_result).text = when {
            result == null -> ""
            result.is_right == 1 && result.coin > 0 -> getString(R.string.idiom_right_coin, result.coin)
            result.is_right == 1 -> getString(R.string.idiom_right)
            else -> getString(R.string.idiom_wrong, result.answer)
        }
        val done = if (result == null) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.btn_interpretation).visibility = done
        view.findViewById<View>(R.id.btn_next).visibility = done
    }

    private fun api(): DaltaNiaApi = RetrofitManager.getInstance().getmRetrofit().create(DaltaNiaApi::class.java)

    /** Posts [req] signed, and hands the answer's data to [onData] on the main thread. */
    private fun <T> request(call: (String, RequestBody) -> Observable<RespDTO<T>>, req: Any?, onData: (T) -> Unit) {
        // The same params string is hashed for the sign and sent as the body, so the two always
        // match.
        val params = RetrofitManager.getInstance().getParams(req)
        val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        // The sign is MD5Coder's hash of params with its length appended as text: a 12-character
        // body is hashed as that body followed by "12".
        call(MD5Coder.encode(params + params.length), body)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer())
            .compose(bindToLifecycle())
            .subscribe(object : BaseObserver<RespDTO<T>>() {
                override fun onNext(t: RespDTO<T>) = onData(t.data)
            })
    }

    companion object {
        const val KEY_SHOW_BACK = "show_back"

        @JvmStatic
        @JvmOverloads
        fun newInstance(showBack: Boolean = false): DaltaNiaFragment = withBack(DaltaNiaFragment(), showBack)

        /**
         * Generic so that a subclass instance gets the same back argument and keeps its own type.
         */
        fun <F : DaltaNiaFragment> withBack(fragment: F, showBack: Boolean): F =
            fragment.apply { arguments = Bundle().apply { putBoolean(KEY_SHOW_BACK, showBack) } }
    }
}
