/*
 * Loads the invitation content once in initData, straight through the view model's repository, and
 * writes its title, text and share URL into three TextViews. The view model goes to both
 * doOnSubscribe and BaseObserver along with the request.
 */
package com.zaltavia.module_mine.fragment

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.BaseObserver
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.module_invitation.data.InvitationContentData
import com.zaltavia.module_mine.R
import com.zaltavia.module_mine.mvvm.factory.MineModelFactory
import com.zaltavia.module_mine.mvvm.viewmodel.InvitationViewModel

/** Invite skin: the invitation's title, text and share link. */
class SkinInvitation4Fragment : BaseMvvmFragment<ViewDataBinding, InvitationViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_skin_invitation

    override fun getViewModelClass(): Class<InvitationViewModel> = InvitationViewModel::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory? = MineModelFactory.getInstance(requireActivity().application)

    override fun initData() {
        // With a null model nothing is requested and the views keep their layout text.
        viewModel.model?.getInvitationContent()?.doOnSubscribe(viewModel)
            ?.subscribe(object : BaseObserver<RespDTO<InvitationContentData>>(viewModel) {
                override fun onNext(t: RespDTO<InvitationContentData>) {
                    // An answer without busData leaves the views as they are.
                    val data = t.data?.busData ?: return
                    // The !! lookups throw if the layout lacks one of the three ids.
                    binding.root.findViewById<TextView>(R.id.tv_invitation_title)!!.text = data.invitation_content.title
                    binding.root.findViewById<TextView>(R.id.tv_invitation_content)!!.text = data.invitation_content.content
                    binding.root.findViewById<TextView>(R.id.tv_invitation_url)!!.text = data.share_url
                }
            })
    }

    companion object {
        fun newInstance(): Fragment = SkinInvitation4Fragment()
    }
}
