/* Stand-in for the ZB task SDK's ASO task info (com.yj.zbsdk.data.aso_home.AsoTaskInfoImpl), built from the
 * "data" object of the task server's answer. */
package com.yj.zbsdk.data.aso_home;

import org.json.JSONObject;

public class AsoTaskInfoImpl {
    private final JSONObject data;

    public AsoTaskInfoImpl(JSONObject data) {
        this.data = data;
    }
}
