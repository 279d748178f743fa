/* Stand-in for the ZB task SDK's CPA task (com.yj.zbsdk.cpa.CpaTaskInfo). */
package com.yj.zbsdk.cpa;

public interface CpaTaskInfo {
    String getPackageName();

    boolean isUnderway();
}
