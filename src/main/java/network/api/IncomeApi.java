package network.api;

import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.module_mine.data.IncomeRecordListData;

import i.a.C;

import l.c.a.d_2;

import o.c.a_2;
import o.c.i_2;
import o.c.o_2;

import okhttp3.RequestBody;

/**
 * @ClassName IncomeApi
 * @Description 收益
 */
public interface IncomeApi {

    /**
     * 金币查询
     */
    @o_2("http://user.api.example/coinDetail")
    @d_2
    C<RespDTO<IncomeRecordListData>> getCoinDetail(@i_2("sign") @d_2 String sign, @a_2 @d_2 RequestBody requestBody);

    /**
     * 余额查询
     */
    @o_2("http://user.api.example/balanceDetail")
    @d_2
    C<RespDTO<IncomeRecordListData>> getBalanceDetail(@i_2("sign") @d_2 String sign, @a_2 @d_2 RequestBody requestBody);


}
