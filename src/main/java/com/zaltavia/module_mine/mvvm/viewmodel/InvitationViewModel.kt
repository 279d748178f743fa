package com.zaltavia.module_mine.mvvm.viewmodel

import android.app.Application

import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel

import app.modules.invitation.mvvm.model.InvitationRepository

/**
 * Has no members of its own.
 */
class InvitationViewModel(application: Application, repository: InvitationRepository?) : BaseViewModel<InvitationRepository>(application, repository) {

}
