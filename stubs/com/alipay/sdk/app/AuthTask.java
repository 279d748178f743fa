/* Stand-in for the Alipay SDK's authorization task (com.alipay.sdk.app.AuthTask), which no registry serves.
 * authV2 authorizes without network: it answers success (resultStatus 9000, result_code 200) with an
 * auth_code derived from the request string only. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    /**
     * isShowLoading is ignored and no Alipay screen opens, unlike the SDK.
     */
    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        String authCode = Integer.toHexString(String.valueOf(authInfo).hashCode());
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("memo", "");
        result.put("result", "success=true&result_code=200&auth_code=" + authCode);
        return result;
    }
}
