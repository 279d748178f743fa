package app.network.api;

import com.zaltavia.core.main.data.LoginData;
import com.zaltavia.core.main.data.NavigationData;
import com.zaltavia.core.main.data.WechatSecretData;
import com.zaltavia.frame.api.bean.UpdateVersion2Data;
import com.zaltavia.frame.api.dto.BusDataDTO;
import com.zaltavia.frame.api.dto.RespDTO;

import i.a.C;

import o.c.a_2;
import o.c.f_2;
import o.c.i_2;
import o.c.o_2;
import o.c.t;

import okhttp3.RequestBody;

public interface AppApiService {

    @o_2("http://user.api.backend.example/config/app")
    C<RespDTO<BusDataDTO<NavigationData>>> fetchConfig(
            @i_2("sign") String sign,
            @a_2 RequestBody body
    );

    @o_2("http://user.api.backend.example/appUpdate/V2")
    C<RespDTO<BusDataDTO<UpdateVersion2Data>>> fetchAppUpdate(
            @i_2("sign") String sign,
            @a_2 RequestBody body
    );

    @o_2("http://user.api.backend.example/appUpdate/V2/upload")
    C<RespDTO<BusDataDTO<Object>>> uploadAppUpdate(
            @i_2("sign") String sign,
            @a_2 RequestBody body
    );

    @f_2("http://203.0.113.10:8080/no/fraudApiInvoker/checkFraud")
    C<Object> checkFraud(
            @t("blackBox") String blackBox
    );

    @o_2("http://user.api.backend.example/wechatAppId")
    C<RespDTO<WechatSecretData>> fetchWechatAppId(
            @i_2("sign") String sign,
            @a_2 RequestBody body
    );

    @o_2("http://user.api.backend.example/login")
    C<RespDTO<BusDataDTO<LoginData>>> visitorLogin(
            @i_2("sign") String sign,
            @a_2 RequestBody body
    );
}
