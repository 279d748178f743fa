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
import com.zaltavia.frame.api.bean.LuckBagData;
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

import i.a.C;
import i.a.c.b_2;
import i.a.c.c_2;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class BaseApiRepository implements IRepository {

    public b_2 disposables;
    public Application application;
    public CommonService service;
    public CommonService zbService;

    public BaseApiRepository(Application application) {
        this.application = application;
        disposables = new b_2();
        service = RetrofitManager.getInstance().getCommonService();
        zbService = RetrofitManagerZb.getInstance().getCommonService();
    }

    @Override
    public void dispose() {
        if (disposables != null) {
            disposables.a();
        }
    }

    /**
     * 上传设备id
     */
    public C<RespDTO<Object>> uploadDeviceId(DeviceIdReq req) {
        String params = RetrofitManager.getInstance().getParams(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.uploadMoguDeviceId(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    public C<RespDTO<ZbUserData>> getEmployerUserInfo() {
        String params = RetrofitManagerZb.getInstance().getParamsZb(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.getEmployerUserInfo(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取广告配置
     */
    public C<RespDTO<AdConfigData>> getAdConfig() {
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getAdConfig(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取QQ配置
     */
    public C<RespDTO<QQConfigData>> getQQ(QQReq req) {
        String params = RetrofitManager.getInstance().getParams(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getQQ(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取广告配置2
     */
    public C<RespDTO<AdConfig2Data>> getAdConfig2() {
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getAdConfig2(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取其他配置
     */
    public C<RespDTO<OtherConfigData>> getOtherConfig() {
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getOtherConfig(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 首页数据V4
     */
    public C<RespDTO<BusDataDTO<IndexV3Data>>> getIndexV4() {
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getIndexV4(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 登录
     */
    public C<RespDTO<LoginZbData>> loginZb(LoginZbReq req) {
        String params = RetrofitManagerZb.getInstance().getParamsZb(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.loginZb(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 绑定邀请人
     */
    public C<RespDTO> bindParent(BindParentCodeReq req) {
        String params = RetrofitManager.getInstance().getParams(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.bindParent(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取是否进入ASO页面
     */
    public C<RespDTO<BusDataDTO<YwEnterAsoData>>> judgeEnterAsoPage() {
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.judgeEnterAsoPage(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 上传邀请码
     */
    public C<RespDTO> uploadInviteCode(UploadInviteCodeReq req) {
        String params = RetrofitManager.getInstance().getParams(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.uploadInviteCode(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 上架列表
     */
    public C<ZbTaskListData> getUpList(ZbPageReq req) {
        String params = RetrofitManagerZb.getInstance().getParamsZb(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.getUpList(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 暂停项目
     */
    public C<ZbTaskListData> getSuspendList(ZbPageReq req) {
        String params = RetrofitManagerZb.getInstance().getParamsZb(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.getSuspendList(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 等待上架
     */
    public C<ZbTaskListData> getWaitUpList(ZbPageReq req) {
        String params = RetrofitManagerZb.getInstance().getParamsZb(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.getWaitUpList(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 创建订单
     */
    public C<RespDTO<ZbOrderData>> createOrder(ZbOrderReq req) {
        String params = RetrofitManagerZb.getInstance().getParamsZb(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.createOrder(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取提现信息
     */
    public C<RespDTO<ZbWithdrawInfoData>> getWithdrawInfo(ZbWithdrawReq req) {
        String params = RetrofitManagerZb.getInstance().getParamsZb(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.withdrawInfo(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 用户vip信息
     */
    public C<RespDTO<ZbUserVipInfoData>> getUserVipInfo(ZbUserVipInfoReq req) {
        String params = RetrofitManagerZb.getInstance().getParamsZb(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.getUserVipInfo(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 余额充值信息接口
     */
    public C<RespDTO<ZbBalanceRechargeInfoData>> getBalanceRechargeInfo() {
        String params = RetrofitManagerZb.getInstance().getParamsZb(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.getBalanceRechargeInfo(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取进行中或新手任务
     */
    public C<RespDTO<YwTaskDetailData>> fetchBiggerDoingOrNewTask(YwGetTaskReq req) {
        String params = RetrofitManagerZb.getInstance().getParamsZb(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.fetchBiggerDoingOrNewTask(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取推荐信息
     */
    public C<RespDTO<ZbRecommendOneInfoData>> getRecommendOne() {
        String params = RetrofitManagerZb.getInstance().getParamsZb(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.getRecommendOne(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取申请状态
     */
    public C<RespDTO<ZbTaskApplyStatusData>> getApplyStatus(TaskStatusReq req) {
        String params = RetrofitManagerZb.getInstance().getParamsZb(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.getApplyStatus(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 提交应用信息
     */
    public C<RespDTO<Object>> putApps(ZbPutAppsReq req) {
        String params = RetrofitManagerZb.getInstance().getParamsZb(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.putApps(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取保活任务
     */
    public C<RespDTO<ArrayList<YwKeepAliveTaskData>>> getKeepAliveTask() {
        String params = RetrofitManagerZb.getInstance().getParamsZb(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.getKeepAliveTask(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 视频签到奖励加倍
     */
    public C<RespDTO<BusDataDTO<YwBigSignByVideoData>>> getBiggerSignByVideo() {
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.biggerSignByVideo(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 视频奖励加倍
     */
    public C<RespDTO<BusDataDTO<YwBigByVideoData>>> getBiggerByVideo() {
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.biggerByVideo(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 上传文件
     */
    public C<RespDTO<ZbUploadHeadImageData>> uploadFile(File file) {
        String params = RetrofitManagerZb.getInstance().getParamsZb(null);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RequestBody name = RequestBody.create(MediaType.parse("multipart/form-data"), file.getName());
        String sign = MD5Coder.encode(params + params.length());
        return zbService.uploadFile(sign, name, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 设置头像
     */
    public C<RespDTO<Object>> setHeadImage(ZbUserHeadImageReq req) {
        String params = RetrofitManagerZb.getInstance().getParamsZb(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.setHeadImage(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取ASO任务列表
     */
    public C<RespDTO<ZbASOTaskInfoData>> getZbASOTaskList(ZbASOTaskListReq req) {
        String params = RetrofitManagerZb.getInstance().getParamsZb(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.getZbASOTaskList(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取等待上架任务列表
     */
    public C<ZbAdUserTaskListData> getZBAdUserWaitUpTaskList(ZbPageReq req) {
        String params = RetrofitManagerZb.getInstance().getParamsZb(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.getZBAdUserWaitUpTaskList(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取暂停任务列表
     */
    public C<ZbAdUserTaskListData> getZBAdUserPauseTaskList(ZbPageReq req) {
        String params = RetrofitManagerZb.getInstance().getParamsZb(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.getZBAdUserPauseTaskList(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取进行中任务列表
     */
    public C<ZbAdUserTaskListData> getZBAdUserDoingTaskList(ZbPageReq req) {
        String params = RetrofitManagerZb.getInstance().getParamsZb(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return zbService.getZBAdUserDoingTaskList(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 现金首页数据
     */
    public C<RespDTO<BusDataDTO<YwCashIndexData>>> getCashIndex() {
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getCashIndex(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 现金皮肤首页数据
     */
    public C<RespDTO<BusDataDTO<YwCashSkinIndexData>>> getCashSkinIndex() {
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getCashSkinIndex(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取答题用户信息
     */
    public C<RespDTO<BusDataDTO<AnswerUserInfoData>>> getAnswerUserInfo() {
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getAnswerUserInfo(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 答题详情
     */
    public C<RespDTO<BusDataDTO<AnswerDetailData>>> getAnswerDetail() {
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getAnswerDetail(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 答题挑战详情
     */
    public C<RespDTO<BusDataDTO<AnswerChallengeDetailData>>> getAnswerChallengeDetail() {
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getAnswerChallengeDetail(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 完成答题挑战
     */
    public C<RespDTO<BusDataDTO<AnswerChallengeCompleteData>>> completeAnswerChallenge() {
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.completeAnswerChallenge(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 签到礼包首页数据
     */
    public C<RespDTO<BusDataDTO<YwSignIndexData>>> getSignPackageIndex() {
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getSignPackageIndex(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 签到礼包奖励
     */
    public C<RespDTO<BusDataDTO<YwTodayCashRewardData>>> getSignPackageReward() {
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getSignPackageReward(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 皮肤签到礼包奖励
     */
    public C<RespDTO<BusDataDTO<YwTodayCashRewardData>>> getSkinSignPackageReward() {
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getSkinSignPackageReward(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取新手礼包配置
     */
    public C<RespDTO<NewUserPackageData>> getNewUserPackageConfig() {
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getNewUserPackageConfig(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取新手礼包配置2
     */
    public C<RespDTO<NewUserPackageData>> getNewUserPackageConfig2() {
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getNewUserPackageConfig2(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 任务余额提现
     */
    public C<RespDTO<BusDataDTO<Object>>> taskBalanceWithdraw() {
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.taskBalanceWithdraw(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 今日现金奖励
     */
    public C<RespDTO<BusDataDTO<YwTodayCashRewardData>>> getTodayCashReward() {
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getTodayCashReward(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 创建明日现金
     */
    public C<RespDTO<BusDataDTO<Object>>> createTomorrowCash() {
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.createTomorrowCash(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 上报现金
     */
    public C<RespDTO<BusDataDTO<Object>>> reportCash(ScanCreateOrderReq req) {
        String params = RetrofitManager.getInstance().getParams(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.reportCash(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取版本更新信息
     */
    public C<RespDTO<UpdateVersionData>> getUpdateVersion() {
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.updateVersion(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 上报app打开
     */
    public C<RespDTO> reportAppOpen() {
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.reprotAppOpen(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 上报广告请求
     */
    public C<RespDTO> reportAdRequest() {
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.reprotAdRequest(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 上报广告完成
     */
    public C<RespDTO> reportAdComplete() {
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.reprotAdComplete(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 领取新手礼包
     */
    public C<RespDTO<NewUserGetPackageData>> receiveNewUserPackage() {
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.receiveNewUserPackage(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 退出登录
     */
    public C<RespDTO<UserBaseInfoRsp>> logout() {
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.logout(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 标记翻倍卡
     */
    public C<RespDTO<BusDataDTO<Object>>> tagDoubleCardAsync() {
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.tagDoubleCardAsync(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取个人信息
     */
    public C<RespDTO<UserBaseInfoRsp>> getUserBaseInfo() {
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getUserBaseInfo(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 福袋首页数据
     */
    public C<RespDTO<BusDataDTO<LuckBagData>>> getLuckBagHomeData() {
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getLuckBagHomeData(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取提现翻倍卡信息
     */
    public C<RespDTO<BusDataDTO<YwWithdrawDoubleCardIndexData>>> getWithdrawDoubleCardIndex(YwDoubleCardIdReq req) {
        String params = RetrofitManager.getInstance().getParams(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getWithdrawDoubleCardIndex(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 领取翻倍卡奖励
     */
    public C<RespDTO<BusDataDTO<YwBigByVideoData>>> getDoubleCardReward(YwDoubleCardIdReq req) {
        String params = RetrofitManager.getInstance().getParams(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getDoubleCardReward(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取翻倍卡
     */
    public C<RespDTO<BusDataDTO<YwGetDoubleCardData>>> getDoubleCard(YwDoubleCardReq req) {
        String params = RetrofitManager.getInstance().getParams(req);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getDoubleCard(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 获取错误及视频配置
     */
    public C<RespDTO<MistakeAndVideoConfig>> getMistakeAndVideoConfig() {
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.getMistakeAndVideoConfig(sign, body)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer());
    }

    /**
     * 添加订阅
     *
     * @param disposable
     */
    public void addDisposable(c_2 disposable) {
        if (disposables == null) {
            disposables = new b_2();
        }
        disposables.b(disposable);
    }

}
