package network.api;

import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.module_mine.data.CoinsHistoryRecordListData;
import com.zaltavia.module_mine.data.ExchangeCoinsData;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import okhttp3.RequestBody;

/**
 * @ClassName CoinExchangeApi
 * @Description 金币兑换
 */
public interface CoinExchangeApi {

    /**
     * 金币兑换
     */
    @POST("http://user.api.example/coinExchange")
    @NotNull
    Observable<RespDTO<ExchangeCoinsData>> coinExchange(@Header("sign") @NotNull String sign, @Body @NotNull RequestBody requestBody);

    /**
     * 金币兑换历史
     */
    @POST("http://user.api.example/coinExchangeHistory")
    @NotNull
    Observable<RespDTO<CoinsHistoryRecordListData>> coinExchangeHistory(@Header("sign") @NotNull String sign, @Body @NotNull RequestBody requestBody);

}
