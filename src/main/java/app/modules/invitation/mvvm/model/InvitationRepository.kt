/*
 * Builds the invitation page's only request. It carries no parameters beyond RetrofitManager's
 * defaults and is sent as a JSON body with a signature: the MD5 of the params string followed by
 * its length in characters. The request then goes through the shared scheduler and exception
 * transformers. The body and the signature come from the same params string, so the signature
 * covers exactly the text that is sent.
 */
package app.modules.invitation.mvvm.model

import android.app.Application
import app.base.viewmodel.BaseApiRepository
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.module_invitation.data.InvitationContentData
import com.zaltavia.utils.coder.MD5Coder
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

/** The invitation page's content: its title, text, logo and share link. */
class InvitationRepository(application: Application) : BaseApiRepository(application) {

    fun getInvitationContent(): Observable<RespDTO<InvitationContentData>> {
        val params = RetrofitManager.getInstance().getParams(null)
        val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        return service.getInvitationContent(MD5Coder.encode(params + params.length), body)
            .compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer())
    }
}
