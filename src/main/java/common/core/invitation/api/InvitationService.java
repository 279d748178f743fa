/*
 * Declares three Retrofit calls. Each posts a request body prepared by the caller, sends a
 * signature in the sign header and returns an RxJava stream of the wrapped response.
 */
package common.core.invitation.api;

import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.module_invitation.data.InvitationContentData;
import com.zaltavia.module_invitation.data.InvitationContentNewData;
import com.zaltavia.module_invitation.data.ShareContentData;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/** The invitation texts and the share poster's data. */
public interface InvitationService {

    /**
     * Absolute URLs in the annotations override the Retrofit base URL, so these calls do not
     * depend on the base the client was built with.
     */
    @POST("http://user.api.app-backend.example/invitation/show/android")
    Observable<RespDTO<InvitationContentData>> invitationContent(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/invitation/showNew/android")
    Observable<RespDTO<InvitationContentNewData>> invitationContentNew(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/invitation/shareInfo/android")
    Observable<RespDTO<ShareContentData>> shareInfo(@Header("sign") String signature, @Body RequestBody body);
}
