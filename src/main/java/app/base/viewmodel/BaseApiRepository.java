/*
 * Wraps each backend endpoint in a method that returns an RxJava Observable, so subclasses and
 * their callers subscribe to results instead of building HTTP requests themselves. Every JSON
 * method follows the same path. A manager singleton turns the request object, or null, into a
 * parameter string. That string becomes the body, and an MD5 sign is taken over it with its length
 * appended. The matching Retrofit call then passes through RxAdapter's scheduler transformer and
 * then its exception transformer. Two backends are served, one through RetrofitManager and
 * service, the other through RetrofitManagerZb and zbService, and one CompositeDisposable collects
 * subscriptions so dispose can release them together.
 */
package app.base.viewmodel;

import android.app.Application;

import com.zaltavia.frame.api.CommonService;
import com.zaltavia.frame.api.RetrofitManager;
import com.zaltavia.frame.api.RetrofitManagerZb;
import com.zaltavia.frame.api.bean.AnswerChallengeCompleteData;
import com.zaltavia.frame.api.bean.AnswerChallengeDetailData;
import com.zaltavia.frame.api.bean.AnswerDetailData;
import com.zaltavia.frame.api.bean.AnswerUserInfoData;
import com.zaltavia.frame.api.bean.IndexV3Data;
import com.zaltavia.frame.api.bean.LoginZbData;
import com.zaltavia.module_lorrorix.data.LuckBagData;
import com.zaltavia.frame.api.bean.MistakeAndVideoConfig;
import com.zaltavia.frame.api.bean.NewUserGetPackageData;
import com.zaltavia.frame.api.bean.NewUserPackageData;
import com.zaltavia.frame.api.bean.UpdateVersionData;
import com.zaltavia.frame.api.bean.UserBaseInfoRsp;
import com.zaltavia.frame.api.bean.YwBigByVideoData;
import com.zaltavia.frame.api.bean.YwBigSignByVideoData;
import com.zaltavia.frame.api.bean.YwCashIndexData;
import com.zaltavia.frame.api.bean.YwCashSkinIndexData;
import com.zaltavia.frame.api.bean.YwEnterAsoData;
import com.zaltavia.frame.api.bean.YwGetDoubleCardData;
import com.zaltavia.frame.api.bean.YwKeepAliveTaskData;
import com.zaltavia.frame.api.bean.YwSignIndexData;
import com.zaltavia.frame.api.bean.YwTaskDetailData;
import com.zaltavia.frame.api.bean.YwTodayCashRewardData;
import com.zaltavia.frame.api.bean.YwWithdrawDoubleCardIndexData;
import com.zaltavia.frame.api.bean.ZbASOTaskInfoData;
import com.zaltavia.frame.api.bean.ZbAdUserTaskListData;
import com.zaltavia.frame.api.bean.ZbBalanceRechargeInfoData;
import com.zaltavia.frame.api.bean.ZbOrderData;
import com.zaltavia.frame.api.bean.ZbRecommendOneInfoData;
import com.zaltavia.frame.api.bean.ZbTaskApplyStatusData;
import com.zaltavia.frame.api.bean.ZbTaskListData;
import com.zaltavia.frame.api.bean.ZbUploadHeadImageData;
import com.zaltavia.frame.api.bean.ZbUserData;
import com.zaltavia.frame.api.bean.ZbUserVipInfoData;
import com.zaltavia.frame.api.bean.ZbWithdrawInfoData;
import com.zaltavia.frame.api.dto.BindParentCodeReq;
import com.zaltavia.frame.api.dto.BusDataDTO;
import com.zaltavia.frame.api.dto.DeviceIdReq;
import com.zaltavia.frame.api.dto.LoginZbReq;
import com.zaltavia.frame.api.dto.QQReq;
import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.frame.api.dto.ScanCreateOrderReq;
import com.zaltavia.frame.api.dto.TaskStatusReq;
import com.zaltavia.frame.api.dto.UploadInviteCodeReq;
import com.zaltavia.frame.api.dto.YwDoubleCardIdReq;
import com.zaltavia.frame.api.dto.YwDoubleCardReq;
import com.zaltavia.frame.api.dto.YwGetTaskReq;
import com.zaltavia.frame.api.dto.ZbASOTaskListReq;
import com.zaltavia.frame.api.dto.ZbOrderReq;
import com.zaltavia.frame.api.dto.ZbPageReq;
import com.zaltavia.frame.api.dto.ZbPutAppsReq;
import com.zaltavia.frame.api.dto.ZbUserHeadImageReq;
import com.zaltavia.frame.api.dto.ZbUserVipInfoReq;
import com.zaltavia.frame.api.dto.ZbWithdrawReq;
import com.zaltavia.frame.api.http.RxAdapter;
import com.zaltavia.utils.bean.AdConfig2Data;
import com.zaltavia.utils.bean.AdConfigData;
import com.zaltavia.utils.bean.OtherConfigData;
import com.zaltavia.utils.bean.QQConfigData;
import com.zaltavia.utils.coder.MD5Coder;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Abstract, so it is reached only through subclasses. It provides the IRepository dispose hook and
 * the shared request helpers, and keeps no per-request state beyond the disposable container.
 */
public abstract class BaseApiRepository implements IRepository {

    /**
     * Holds subscriptions passed in through addDisposable. Being public, it can be replaced or set
     * to null from outside, which is why both dispose and addDisposable check it for null first.
     */
    public CompositeDisposable disposables;
    /**
     * Stored for subclasses; no method in this class reads it.
     */
    public Application application;
    /**
     * Client for the first backend. Every method that calls it builds its body with
     * RetrofitManager.getParams and RetrofitManager.JsonMediaType.
     */
    public CommonService service;
    /**
     * Client for the second backend. Every method that calls it builds its body with
     * RetrofitManagerZb.getParamsZb and RetrofitManagerZb.JsonMediaType, keeping params, media
     * type and service from the same manager.
     */
    public CommonService zbService;

    /**
     * Needs both manager singletons to be usable at construction time, because their services are
     * read here rather than on first request.
     */
    public BaseApiRepository(Application application) {
        this.application = application;
        // Created before any subclass code runs, so addDisposable normally finds a container
        // without having to make one.
        disposables = new CompositeDisposable();
        // Each service is fetched once and kept for the repository's lifetime. If a manager later
        // hands out a different service, this repository keeps using the instance it got here.
        service = RetrofitManager.getInstance().getCommonService();
        zbService = RetrofitManagerZb.getInstance().getCommonService();
    }

    /**
     * Uses CompositeDisposable.clear rather than dispose. Clear disposes every held subscription
     * but leaves the container open, so addDisposable still works afterwards. A disposed container
     * would instead dispose each later addition at once.
     */
    @Override
    public void dispose() {
        // Covers the case where the public field was set to null from outside; with nothing to
        // release, the call does nothing.
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * 上传设备id
     */
    public Observable<RespDTO<Object>> uploadDeviceId(DeviceIdReq req) {
        // The parameter string is built when this method is called, not when the Observable is
        // subscribed. The body therefore reflects the request object as it is now, and later
        // changes to req do not reach this request.
        String params = RetrofitManager.getInstance().getParams(req);
        // MediaType.get throws IllegalArgumentException for a malformed type string, so a bad
        // JsonMediaType fails here before any network work starts.
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        // The sign is taken over the exact string sent as the body, followed by the decimal form
        // of its length in UTF-16 chars. For example, a 25-char params string is hashed as those
        // 25 chars plus "25", so the body and the sign must come from the same params value.
        String sign = MD5Coder.encode(params + params.length());
        // The transformers are applied in a fixed order: the scheduler transformer first, then the
        // exception transformer around its output. Every method below keeps this order.
        return service.uploadMoguDeviceId(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * Reads user info from the second backend with a null request, so whatever the parameter
     * string contains comes from getParamsZb alone.
     */
    public Observable<RespDTO<ZbUserData>> getEmployerUserInfo() {
        String params = RetrofitManagerZb.getInstance().getParamsZb(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.getEmployerUserInfo(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取广告配置
     */
    public Observable<RespDTO<AdConfigData>> getAdConfig() {
        // Takes no input and uses the first backend. The payload is AdConfigData directly inside
        // RespDTO, with no BusDataDTO layer.
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getAdConfig(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取QQ配置
     */
    public Observable<RespDTO<QQConfigData>> getQQ(QQReq req) {
        // The QQReq fields are serialised into the body and also covered by the sign, so editing
        // req after this line does not change the sent request.
        String params = RetrofitManager.getInstance().getParams(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getQQ(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取广告配置2
     */
    public Observable<RespDTO<AdConfig2Data>> getAdConfig2() {
        // Same shape as getAdConfig but a different endpoint and payload type, AdConfig2Data. The
        // two calls are independent, and either may be made without the other.
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getAdConfig2(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取其他配置
     */
    public Observable<RespDTO<OtherConfigData>> getOtherConfig() {
        // Builds a null-request body on the first backend; OtherConfigData arrives directly in
        // RespDTO.
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getOtherConfig(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 首页数据V4
     */
    public Observable<RespDTO<BusDataDTO<IndexV3Data>>> getIndexV4() {
        // The result is wrapped twice, RespDTO around BusDataDTO around IndexV3Data, so
        // subscribers unwrap two layers to reach the data.
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getIndexV4(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 登录
     */
    public Observable<RespDTO<LoginZbData>> loginZb(LoginZbReq req) {
        // Login goes to the second backend with LoginZbReq. Any token in LoginZbData is not stored
        // by this class, so the caller has to keep it.
        String params = RetrofitManagerZb.getInstance().getParamsZb(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.loginZb(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 绑定邀请人
     */
    public Observable<RespDTO> bindParent(BindParentCodeReq req) {
        // Returns a raw RespDTO with no type argument, so any payload comes back untyped and needs
        // a cast to read.
        String params = RetrofitManager.getInstance().getParams(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.bindParent(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取是否进入ASO页面
     */
    public Observable<RespDTO<BusDataDTO<YwEnterAsoData>>> judgeEnterAsoPage() {
        // A null-request call on the first backend whose answer arrives as YwEnterAsoData inside
        // BusDataDTO inside RespDTO.
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.judgeEnterAsoPage(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 上传邀请码
     */
    public Observable<RespDTO> uploadInviteCode(UploadInviteCodeReq req) {
        // Like bindParent, it returns a raw RespDTO. The UploadInviteCodeReq goes through
        // RetrofitManager, not the second manager.
        String params = RetrofitManager.getInstance().getParams(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.uploadInviteCode(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 上架列表
     */
    public Observable<ZbTaskListData> getUpList(ZbPageReq req) {
        // Returns ZbTaskListData directly, without a RespDTO wrapper, so subscribers read any
        // status from ZbTaskListData itself. getSuspendList and getWaitUpList take the same
        // ZbPageReq and differ only in the endpoint called.
        String params = RetrofitManagerZb.getInstance().getParamsZb(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.getUpList(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 暂停项目
     */
    public Observable<ZbTaskListData> getSuspendList(ZbPageReq req) {
        // Same paging request and result type as getUpList. Only the zbService endpoint differs,
        // so the three list calls can share one page request object.
        String params = RetrofitManagerZb.getInstance().getParamsZb(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.getSuspendList(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 等待上架
     */
    public Observable<ZbTaskListData> getWaitUpList(ZbPageReq req) {
        // The third list of the ZbPageReq group; it too returns ZbTaskListData unwrapped.
        String params = RetrofitManagerZb.getInstance().getParamsZb(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.getWaitUpList(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 创建订单
     */
    public Observable<RespDTO<ZbOrderData>> createOrder(ZbOrderReq req) {
        // Order creation on the second backend. Calling the method twice builds two separate
        // Observables, and each subscription sends its own request.
        String params = RetrofitManagerZb.getInstance().getParamsZb(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.createOrder(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取提现信息
     */
    public Observable<RespDTO<ZbWithdrawInfoData>> getWithdrawInfo(ZbWithdrawReq req) {
        // The Java name differs from the service method it calls, withdrawInfo. Search for both
        // names when tracing this endpoint.
        String params = RetrofitManagerZb.getInstance().getParamsZb(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.withdrawInfo(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 用户vip信息
     */
    public Observable<RespDTO<ZbUserVipInfoData>> getUserVipInfo(ZbUserVipInfoReq req) {
        // ZbUserVipInfoReq is serialised by getParamsZb. The result is ZbUserVipInfoData in a
        // single RespDTO layer.
        String params = RetrofitManagerZb.getInstance().getParamsZb(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.getUserVipInfo(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 余额充值信息接口
     */
    public Observable<RespDTO<ZbBalanceRechargeInfoData>> getBalanceRechargeInfo() {
        // Null request on the second backend; the sign covers only what getParamsZb produces for
        // null.
        String params = RetrofitManagerZb.getInstance().getParamsZb(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.getBalanceRechargeInfo(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取进行中或新手任务
     */
    public Observable<RespDTO<YwTaskDetailData>> fetchBiggerDoingOrNewTask(YwGetTaskReq req) {
        // Although its request and result types carry the Yw prefix, this call goes to the second
        // backend through getParamsZb. Most other Yw calls in this class use the first.
        String params = RetrofitManagerZb.getInstance().getParamsZb(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.fetchBiggerDoingOrNewTask(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取推荐信息
     */
    public Observable<RespDTO<ZbRecommendOneInfoData>> getRecommendOne() {
        // Null request on the second backend; ZbRecommendOneInfoData comes back in a single
        // RespDTO layer.
        String params = RetrofitManagerZb.getInstance().getParamsZb(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.getRecommendOne(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取申请状态
     */
    public Observable<RespDTO<ZbTaskApplyStatusData>> getApplyStatus(TaskStatusReq req) {
        // TaskStatusReq is sent to the second backend, and ZbTaskApplyStatusData comes back in
        // RespDTO.
        String params = RetrofitManagerZb.getInstance().getParamsZb(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.getApplyStatus(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 提交应用信息
     */
    public Observable<RespDTO<Object>> putApps(ZbPutAppsReq req) {
        // The payload type is Object, so subscribers can rely only on the RespDTO fields and not
        // on a typed result.
        String params = RetrofitManagerZb.getInstance().getParamsZb(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.putApps(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取保活任务
     */
    public Observable<RespDTO<ArrayList<YwKeepAliveTaskData>>> getKeepAliveTask() {
        // The payload is an ArrayList of YwKeepAliveTaskData. Whether an empty answer arrives as
        // an empty list or as null is left to deserialisation, so callers should handle both.
        String params = RetrofitManagerZb.getInstance().getParamsZb(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.getKeepAliveTask(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 视频签到奖励加倍
     */
    public Observable<RespDTO<BusDataDTO<YwBigSignByVideoData>>> getBiggerSignByVideo() {
        // The Java name adds a get prefix to the service method biggerSignByVideo; the call uses
        // the first backend with a null request.
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.biggerSignByVideo(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 视频奖励加倍
     */
    public Observable<RespDTO<BusDataDTO<YwBigByVideoData>>> getBiggerByVideo() {
        // Calls biggerByVideo. Its payload type, YwBigByVideoData, is the same one
        // getDoubleCardReward returns, so both results can share handling code.
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.biggerByVideo(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 上传文件
     */
    public Observable<RespDTO<ZbUploadHeadImageData>> uploadFile(File file) {
        // Unlike the JSON methods, this parameter string is never sent. It is built from a null
        // request only so a sign can be taken over it, while the request itself carries the file
        // parts.
        String params = RetrofitManagerZb.getInstance().getParamsZb(null);
        // OkHttp reads the file only when the body is written, so a missing or unreadable file
        // fails during the request, not here. A null file throws at once.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is named "file" and carries the file's own name as its filename, so renaming
        // the File changes what the server sees.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // The file name is sent a second time as a separate plain part, passed to the service as
        // the name argument.
        RequestBody name = RequestBody.create(MediaType.parse("multipart/form-data"), file.getName());
        // The sign covers the null-request parameter string plus its length, not the file bytes or
        // the name.
        String sign = MD5Coder.encode(params + params.length());
        // The service takes the sign, the name part and the file part in that order. Swapping the
        // two RequestBody-derived arguments would still compile but send the parts in the wrong
        // slots.
        return zbService.uploadFile(sign, name, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 设置头像
     */
    public Observable<RespDTO<Object>> setHeadImage(ZbUserHeadImageReq req) {
        // A separate JSON call from uploadFile. Nothing here links the two, so a caller that
        // uploads and then sets the image must build ZbUserHeadImageReq itself.
        String params = RetrofitManagerZb.getInstance().getParamsZb(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.setHeadImage(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取ASO任务列表
     */
    public Observable<RespDTO<ZbASOTaskInfoData>> getZbASOTaskList(ZbASOTaskListReq req) {
        // ZbASOTaskListReq goes to the second backend. ZbASOTaskInfoData comes back inside
        // RespDTO, unlike the paged list calls around it.
        String params = RetrofitManagerZb.getInstance().getParamsZb(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.getZbASOTaskList(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取等待上架任务列表
     */
    public Observable<ZbAdUserTaskListData> getZBAdUserWaitUpTaskList(ZbPageReq req) {
        // One of three ZbPageReq calls that return ZbAdUserTaskListData unwrapped. The waiting,
        // paused and in-progress lists differ only in the endpoint.
        String params = RetrofitManagerZb.getInstance().getParamsZb(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.getZBAdUserWaitUpTaskList(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取暂停任务列表
     */
    public Observable<ZbAdUserTaskListData> getZBAdUserPauseTaskList(ZbPageReq req) {
        // Same request and result types as the waiting list; only the zbService endpoint for
        // paused tasks differs.
        String params = RetrofitManagerZb.getInstance().getParamsZb(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.getZBAdUserPauseTaskList(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取进行中任务列表
     */
    public Observable<ZbAdUserTaskListData> getZBAdUserDoingTaskList(ZbPageReq req) {
        // The last of the ZbAdUserTaskListData trio, again with no RespDTO layer around the
        // result.
        String params = RetrofitManagerZb.getInstance().getParamsZb(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.getZBAdUserDoingTaskList(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 现金首页数据
     */
    public Observable<RespDTO<BusDataDTO<YwCashIndexData>>> getCashIndex() {
        // First backend, null request. YwCashIndexData sits inside BusDataDTO inside RespDTO.
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getCashIndex(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 现金皮肤首页数据
     */
    public Observable<RespDTO<BusDataDTO<YwCashSkinIndexData>>> getCashSkinIndex() {
        // The skin variant of getCashIndex, with its own endpoint and its own payload type,
        // YwCashSkinIndexData.
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getCashSkinIndex(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取答题用户信息
     */
    public Observable<RespDTO<BusDataDTO<AnswerUserInfoData>>> getAnswerUserInfo() {
        // Starts the group of answer calls. All four use the first backend with a null request and
        // wrap their data in BusDataDTO.
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getAnswerUserInfo(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 答题详情
     */
    public Observable<RespDTO<BusDataDTO<AnswerDetailData>>> getAnswerDetail() {
        // No input is sent, so the server decides which detail to return from the shared
        // parameters alone.
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getAnswerDetail(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 答题挑战详情
     */
    public Observable<RespDTO<BusDataDTO<AnswerChallengeDetailData>>> getAnswerChallengeDetail() {
        // Challenge detail and challenge completion are separate endpoints. Nothing in this class
        // enforces that detail is fetched before completion.
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getAnswerChallengeDetail(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 完成答题挑战
     */
    public Observable<RespDTO<BusDataDTO<AnswerChallengeCompleteData>>> completeAnswerChallenge() {
        // Completion sends no request object, so nothing in the body identifies which challenge is
        // meant beyond the shared parameters.
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.completeAnswerChallenge(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 签到礼包首页数据
     */
    public Observable<RespDTO<BusDataDTO<YwSignIndexData>>> getSignPackageIndex() {
        // A null-request call on the first backend that returns YwSignIndexData inside BusDataDTO.
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getSignPackageIndex(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 签到礼包奖励
     */
    public Observable<RespDTO<BusDataDTO<YwTodayCashRewardData>>> getSignPackageReward() {
        // Shares the result type YwTodayCashRewardData with getSkinSignPackageReward and
        // getTodayCashReward, so one handler can serve all three.
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getSignPackageReward(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 皮肤签到礼包奖励
     */
    public Observable<RespDTO<BusDataDTO<YwTodayCashRewardData>>> getSkinSignPackageReward() {
        // The skin variant of getSignPackageReward: the same types and path, but a different
        // service method.
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getSkinSignPackageReward(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取新手礼包配置
     */
    public Observable<RespDTO<NewUserPackageData>> getNewUserPackageConfig() {
        // NewUserPackageData comes back in a single RespDTO layer with no BusDataDTO, unlike most
        // first-backend calls.
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getNewUserPackageConfig(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取新手礼包配置2
     */
    public Observable<RespDTO<NewUserPackageData>> getNewUserPackageConfig2() {
        // A second endpoint for the same payload type as getNewUserPackageConfig. Callers choose
        // which endpoint to use.
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getNewUserPackageConfig2(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 任务余额提现
     */
    public Observable<RespDTO<BusDataDTO<Object>>> taskBalanceWithdraw() {
        // The withdrawal is requested with no request object. The Object payload in BusDataDTO
        // gives subscribers nothing typed to read.
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.taskBalanceWithdraw(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 今日现金奖励
     */
    public Observable<RespDTO<BusDataDTO<YwTodayCashRewardData>>> getTodayCashReward() {
        // A null-request call on the first backend with YwTodayCashRewardData inside BusDataDTO.
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getTodayCashReward(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 创建明日现金
     */
    public Observable<RespDTO<BusDataDTO<Object>>> createTomorrowCash() {
        // Sends no input and returns an untyped BusDataDTO payload. Each subscription triggers its
        // own request.
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.createTomorrowCash(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 上报现金
     */
    public Observable<RespDTO<BusDataDTO<Object>>> reportCash(ScanCreateOrderReq req) {
        // Serialises a ScanCreateOrderReq into the body and returns an Object payload inside
        // BusDataDTO.
        String params = RetrofitManager.getInstance().getParams(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.reportCash(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取版本更新信息
     */
    public Observable<RespDTO<UpdateVersionData>> getUpdateVersion() {
        // The Java name differs from the service method it calls, updateVersion; the payload is
        // UpdateVersionData in RespDTO.
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.updateVersion(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 上报app打开
     */
    public Observable<RespDTO> reportAppOpen() {
        // Calls the service method spelled reprotAppOpen, which is the name to search for in
        // CommonService. It returns a raw RespDTO.
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.reprotAppOpen(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 上报广告请求
     */
    public Observable<RespDTO> reportAdRequest() {
        // Calls reprotAdRequest on the service, with a null request and a raw RespDTO result.
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.reprotAdRequest(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 上报广告完成
     */
    public Observable<RespDTO> reportAdComplete() {
        // Calls reprotAdComplete. Like the other two report calls, it carries nothing beyond the
        // shared parameters.
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.reprotAdComplete(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 领取新手礼包
     */
    public Observable<RespDTO<NewUserGetPackageData>> receiveNewUserPackage() {
        // A null-request call on the first backend; NewUserGetPackageData comes back in a single
        // RespDTO layer.
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.receiveNewUserPackage(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 退出登录
     */
    public Observable<RespDTO<UserBaseInfoRsp>> logout() {
        // Returns UserBaseInfoRsp, the same type as getUserBaseInfo. This class clears no local
        // state on logout; only dispose releases subscriptions.
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.logout(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 标记翻倍卡
     */
    public Observable<RespDTO<BusDataDTO<Object>>> tagDoubleCardAsync() {
        // Despite the Async suffix, it returns an Observable like every other method here, and
        // nothing runs until it is subscribed.
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.tagDoubleCardAsync(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取个人信息
     */
    public Observable<RespDTO<UserBaseInfoRsp>> getUserBaseInfo() {
        // The first backend's user info call, separate from getEmployerUserInfo, which uses the
        // second backend and returns ZbUserData.
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getUserBaseInfo(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 福袋首页数据
     */
    public Observable<RespDTO<BusDataDTO<LuckBagData>>> getLuckBagHomeData() {
        // LuckBagData is imported from a module data package rather than the frame bean package
        // the other payloads use.
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getLuckBagHomeData(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取提现翻倍卡信息
     */
    public Observable<RespDTO<BusDataDTO<YwWithdrawDoubleCardIndexData>>> getWithdrawDoubleCardIndex(YwDoubleCardIdReq req) {
        // YwDoubleCardIdReq is shared with getDoubleCardReward. The same request object can feed
        // both calls, since it is serialised on each call.
        String params = RetrofitManager.getInstance().getParams(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getWithdrawDoubleCardIndex(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 领取翻倍卡奖励
     */
    public Observable<RespDTO<BusDataDTO<YwBigByVideoData>>> getDoubleCardReward(YwDoubleCardIdReq req) {
        // Returns YwBigByVideoData inside BusDataDTO, the same payload shape as getBiggerByVideo.
        String params = RetrofitManager.getInstance().getParams(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getDoubleCardReward(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取翻倍卡
     */
    public Observable<RespDTO<BusDataDTO<YwGetDoubleCardData>>> getDoubleCard(YwDoubleCardReq req) {
        // Takes YwDoubleCardReq, a different request type from the two YwDoubleCardIdReq calls
        // above it.
        String params = RetrofitManager.getInstance().getParams(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getDoubleCard(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取错误及视频配置
     */
    public Observable<RespDTO<MistakeAndVideoConfig>> getMistakeAndVideoConfig() {
        // A null-request call on the first backend; MistakeAndVideoConfig comes back in a single
        // RespDTO layer.
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getMistakeAndVideoConfig(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 添加订阅
     *
     * @param disposable
     */
    public void addDisposable(Disposable disposable) {
        // Recreates the container lazily if the public field was set to null, so a later add still
        // has somewhere to go.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        // CompositeDisposable.add throws on a null argument. Because this class only ever clears
        // the container and never disposes it, additions are kept rather than disposed at once.
        disposables.add(disposable);
    }

}
