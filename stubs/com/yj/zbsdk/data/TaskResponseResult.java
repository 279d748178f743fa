/* Stand-in for the ZB task SDK's response envelope (com.yj.zbsdk.data.TaskResponseResult), parsed from the
 * task server's JSON: success is code 200. */
package com.yj.zbsdk.data;

public class TaskResponseResult {
    private int code;
    private String msg;

    public boolean isSuccess() {
        return code == 200;
    }

    public String getMsg() {
        return msg;
    }
}
