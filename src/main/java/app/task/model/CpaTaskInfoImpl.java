/*
 * Reads package_name and is_underway from one JSON object once, at construction, and returns them
 * through the CpaTaskInfo getters. Missing keys give an empty string and false, from optString and
 * optBoolean.
 */
package app.task.model;

import com.yj.zbsdk.cpa.CpaTaskInfo;

import org.json.JSONObject;

/** One CPA task of the task server's list. */
public class CpaTaskInfoImpl implements CpaTaskInfo {
    private final String packageName;
    private final boolean underway;

    public CpaTaskInfoImpl(JSONObject data) {
        packageName = data.optString("package_name");
        underway = data.optBoolean("is_underway");
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public boolean isUnderway() {
        return underway;
    }
}
