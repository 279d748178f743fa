package network.api;

import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.module_mine.data.CoinsHistoryRecordListData;
import com.zaltavia.module_mine.data.ExchangeCoinsData;

import i.a.C;

import l.c.a.d_2;

import o.c.a_2;
import o.c.i_2;
import o.c.o_2;

import okhttp3.RequestBody;

/**
 * @ClassName CoinExchangeApi
 * @Description 金币兑换
 */
public interface CoinExchangeApi {

    /**
     * 金币兑换
     */
    @o_2("http://user.api.example/coinExchange")
    @d_2
    C<RespDTO<ExchangeCoinsData>> coinExchange(@i_2("sign") @d_2 String sign, @a_2 @d_2 RequestBody requestBody);

    /**
     * 金币兑换历史
     */
    @o_2("http://user.api.example/coinExchangeHistory")
    @d_2
    C<RespDTO<CoinsHistoryRecordListData>> coinExchangeHistory(@i_2("sign") @d_2 String sign, @a_2 @d_2 RequestBody requestBody);

}
