/*
 * Static helper that opens the configured QQ group from whichever activity ActivityManager reports
 * as current.
 */
package app.core.support.contact;

import com.zaltavia.frame.api.config.ConfigManager;
import com.zaltavia.utils.AppOpenUtils;

import app.modules.common.util.manager.ActivityManager;

/** Customer service: the app's QQ group from the config. */
public final class CustomerService {

    /**
     * The private constructor leaves only the static helper.
     */
    private CustomerService() {
    }

    public static void open() {
        AppOpenUtils.openQQGroup2(ActivityManager.getInstance().currentActivity(), ConfigManager.INSTANCE.getQq_number_group());
    }
}
