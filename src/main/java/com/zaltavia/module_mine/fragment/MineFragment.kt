/*
 * Drives the Mine tab from MineViewModel: clicks send view-model requests, and its live data fill
 * TextViews found by id. initData starts the first loads, and some observers chain more requests:
 * objectEventA reloads the user info, the login answer fetches the account, VIP, first task tabs
 * and recharge rows, and an uploaded avatar's URL goes on as the head image. An avatar pick leaves
 * through a content picker and returns in onActivityResult, which copies the image to a cache file
 * for upload.
 */
package com.zaltavia.module_mine.fragment

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common.router.RouterHelper
import com.zaltavia.frame.api.bean.LoginZbData
import com.zaltavia.frame.api.http.TokenManager
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.module_mine.R
import com.zaltavia.module_mine.activity.CollectActivity
import com.zaltavia.module_mine.activity.ExchangeCoinActivity
import com.zaltavia.module_mine.activity.IncomeDetailActivity
import com.zaltavia.module_mine.dialog.ConfirmDialog
import com.zaltavia.module_mine.mvvm.factory.MineModelFactory
import com.zaltavia.module_mine.mvvm.viewmodel.MineViewModel
import com.zaltavia.utils.ToastUtil
import java.io.File

/** The Mine tab: the user, the Zhongbao account and its task tabs, withdraw, quiz challenge, recharge, sign-in and VIP. */
class MineFragment : BaseMvvmFragment<ViewDataBinding, MineViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun getViewModelClass(): Class<MineViewModel> = MineViewModel::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory? = MineModelFactory.getInstance(requireActivity().application)

    /**
     * Looks the TextView up by id in the bound layout on every call; the !! throws if the layout
     * lacks that id.
     */
    private fun text(id: Int): TextView = binding.root.findViewById<TextView>(id)!!

    override fun initListener() {
        // Each tab asks for its list from page 1; the three task tabs share one TextView, and so
        // do the three ad tabs (see initObservers).
        text(R.id.tv_task_tab1).setOnClickListener { viewModel.requestTaskListFirst(1) }
        text(R.id.tv_task_tab2).setOnClickListener { viewModel.requestTaskListSecond(1) }
        text(R.id.tv_task_tab3).setOnClickListener { viewModel.requestTaskListThird(1) }
        text(R.id.tv_ad_tab1).setOnClickListener { viewModel.requestAdTaskListFirst(1) }
        text(R.id.tv_ad_tab2).setOnClickListener { viewModel.requestAdTaskListSecond(1) }
        text(R.id.tv_ad_tab3).setOnClickListener { viewModel.requestAdTaskListThird(1) }
        // Withdrawing needs a confirmation: only OK sends requestObjectData, and Cancel does
        // nothing.
        text(R.id.tv_withdraw).setOnClickListener {
            ConfirmDialog(requireContext(), getString(R.string.mine_withdraw_confirm), object : ConfirmDialog.OnConfirmListener {
                override fun onAccept() = viewModel.requestObjectData()
                override fun onCancel() {}
            }).show()
        }
        text(R.id.tv_withdraw_info).setOnClickListener { viewModel.requestWithdraw(1) }
        text(R.id.tv_question).setOnClickListener { viewModel.requestAnswerDetail() }
        text(R.id.tv_challenge_complete).setOnClickListener { viewModel.requestChallengeComplete() }
        text(R.id.tv_order).setOnClickListener {
            // Sends the typed amount as raw text, which may be empty, with fixed 1 and 0 for the
            // other two arguments.
            viewModel.createOrder(binding.root.findViewById<EditText>(R.id.et_amount)!!.text.toString(), 1, 0)
        }
        text(R.id.tv_avatar).setOnClickListener {
            // Any app that returns an image can answer; the chosen one comes back in
            // onActivityResult under REQUEST_AVATAR.
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_AVATAR)
        }
        text(R.id.tv_exchange).setOnClickListener { RouterHelper.startActivity(requireContext(), ExchangeCoinActivity::class.java, null) }
        text(R.id.tv_income).setOnClickListener { RouterHelper.startActivity(requireContext(), IncomeDetailActivity::class.java, null) }
        text(R.id.tv_collect).setOnClickListener { RouterHelper.startActivity(requireContext(), CollectActivity::class.java, null) }
    }

    override fun initObservers() {
        // Observed with the fragment as lifecycle owner, so values arrive only while it is at
        // least started.
        viewModel.userBaseInfo.observe(this) { text(R.id.tv_user).text = getString(R.string.mine_user, it.nickname, it.coin, it.money) }
        // A null menu or title shows as empty; the titles go one per line.
        viewModel.userCenterConfig.observe(this) { c -> text(R.id.tv_config).text = c.menu.orEmpty().joinToString("\n") { it.title.orEmpty() } }
        viewModel.zbUser.observe(this) { text(R.id.tv_zb_user).text = getString(R.string.mine_zb_user, it.nickname, it.balance) }
        viewModel.signInfo.observe(this) { text(R.id.tv_sign_days).text = getString(R.string.mine_sign_days, it.sign_days) }
        viewModel.vipInfo.observe(this) { text(R.id.tv_vip).text = getString(R.string.mine_vip, it.vip_level) }
        // Three events, one view: the task list that answers last is the one shown, and a null
        // data or list clears the view.
        listOf(viewModel.taskListA, viewModel.taskListB, viewModel.taskListC).forEach { event ->
            event.observe(this) { l -> text(R.id.tv_tasks).text = l.data?.list.orEmpty().joinToString("\n") { it.title.orEmpty() } }
        }
        // The same rule holds for the ad task lists in their own view.
        listOf(viewModel.adTaskListA, viewModel.adTaskListB, viewModel.adTaskListC).forEach { event ->
            event.observe(this) { l -> text(R.id.tv_ad_tasks).text = l.data?.list.orEmpty().joinToString("\n") { it.title.orEmpty() } }
        }
        // Any objectEventA value triggers a fresh user-info load rather than being shown itself.
        viewModel.objectEventA.observe(this) { viewModel.requestUserBaseInfo() }
        viewModel.withdrawInfo.observe(this) { text(R.id.tv_withdraw_info).text = getString(R.string.mine_withdraw_info, it.balance) }
        viewModel.answerChallengeDetail.observe(this) { text(R.id.tv_challenge).text = getString(R.string.mine_challenge, it.reward, it.status) }
        viewModel.answerUserInfo.observe(this) { text(R.id.tv_answer_user).text = getString(R.string.mine_answer_user, it.right_num) }
        viewModel.answerDetail.observe(this) { text(R.id.tv_question).text = it.question }
        // Likewise any objectEventB value reloads the challenge detail.
        viewModel.objectEventB.observe(this) { viewModel.requestChallengeDetail() }
        viewModel.balanceRecharge.observe(this) { text(R.id.tv_recharge).text = getString(R.string.mine_recharge, it.balance) }
        viewModel.zbOrder.observe(this) { text(R.id.tv_order).text = getString(R.string.mine_order, it.order_no) }
        // A returned URL goes on to updateUserHeadImage; with no URL the avatar chain stops here.
        viewModel.uploadHeadImage.observe(this) { it.url?.let(viewModel::updateUserHeadImage) }
        // The login answer starts the account rows: the user, VIP for the stored user id as text,
        // the first task and ad tabs from page 1, and the recharge balance.
        viewModel.loginZb.observe(this) {
            viewModel.requestZbUser()
            viewModel.requestVipInfo(TokenManager.getUseID().toString(), 1)
            viewModel.requestTaskListFirst(1)
            viewModel.requestAdTaskListFirst(1)
            viewModel.requestBalanceRecharge()
        }
        // Every commonEvent value shows the same avatar-done toast, whatever set it.
        viewModel.commonEvent.observe(this) { ToastUtil.showToast(getString(R.string.mine_avatar_done)) }
    }

    override fun initData() {
        viewModel.requestUserBaseInfo()
        viewModel.requestUserCenterConfig()
        viewModel.requestSignInfo()
        viewModel.requestChallengeDetail()
        viewModel.requestAnswerUserInfo()
        // the Zhongbao rows follow once the Zhongbao login has answered (initObservers)
        LoginZbData.withUser(viewModel::login)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Only a successful pick for this request code that carries a URI goes on; a cancelled
        // pick or any other request returns here.
        if (requestCode != REQUEST_AVATAR || resultCode != Activity.RESULT_OK || uri == null) {
            return
        }
        // The picked content is only a URI, so it is copied into a cache file first; the fixed
        // name means each pick overwrites the last.
        val file = File(requireContext().cacheDir, "head_image.jpg")
        // Both streams close through use even if the copy throws.
        requireContext().contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        viewModel.uploadHeadImageFile(file)
    }

    companion object {
        /**
         * Request code that ties the picker's result back to the avatar flow.
         */
        private const val REQUEST_AVATAR = 1001

        fun newInstance(): Fragment = MineFragment()
    }
}
