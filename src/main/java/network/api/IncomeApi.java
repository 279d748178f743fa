package network.api;

import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.module_mine.data.IncomeRecordListData;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import okhttp3.RequestBody;

/**
 * @ClassName IncomeApi
 * @Description 收益
 */
public interface IncomeApi {

    /**
     * 金币查询
     */
    @POST("http://user.api.example/coinDetail")
    @NotNull
    Observable<RespDTO<IncomeRecordListData>> getCoinDetail(@Header("sign") @NotNull String sign, @Body @NotNull RequestBody requestBody);

    /**
     * 余额查询
     */
    @POST("http://user.api.example/balanceDetail")
    @NotNull
    Observable<RespDTO<IncomeRecordListData>> getBalanceDetail(@Header("sign") @NotNull String sign, @Body @NotNull RequestBody requestBody);


}
