/*
 * Maps each crowdsourcing-home destination to a route string and passes only that string to
 * RouterHelper.navigate; @JvmStatic lets Java call ARouterUtils.jumpSearch() and the others
 * without INSTANCE.
 */
package com.zaltavia.module_lorrorix.fragment

import app.common.router.RouterHelper

/** The crowdsourcing home's jumps, each to its screen's route. */
object ARouterUtils {
    /**
     * The constants are public, so other code can navigate to the same routes by value.
     */
    const val SEARCH = "/moduleCoreLorrorix/SearchTaskActivity"
    const val CN_TASK = "/moduleCoreLorrorix/CnTaskActivity"
    const val LUCK_TASK = "/moduleCoreLorrorix/LuckBagActivity"
    const val FRESH_LIST = "/moduleCoreLorrorix/FreshTaskListActivity"
    const val ACTION_HOME = "/moduleCoreLorrorix/ActionHomeActivity"
    const val SHARE_INVITE = "/moduleCoreLorrorix/ShareInviteActivity"
    const val EXPLOSIVE = "/moduleCoreLorrorix/ExplosiveTaskActivity"
    const val HOME_TASK = "/moduleCoreLorrorix/OperationMoreTaskActivity"
    const val TASK = "/moduleCoreLorrorix/MyTaskActivity"

    /**
     * Each jump returns whatever RouterHelper.navigate returns for its route.
     */
    @JvmStatic fun jumpSearch() = RouterHelper.navigate(SEARCH)
    @JvmStatic fun jumpCnTask() = RouterHelper.navigate(CN_TASK)
    @JvmStatic fun jumpLuckTask() = RouterHelper.navigate(LUCK_TASK)
    @JvmStatic fun jumpFreshList() = RouterHelper.navigate(FRESH_LIST)
    @JvmStatic fun jumpActionHome() = RouterHelper.navigate(ACTION_HOME)
    @JvmStatic fun jumpShareInvite() = RouterHelper.navigate(SHARE_INVITE)
    @JvmStatic fun jumpExplosive() = RouterHelper.navigate(EXPLOSIVE)
    @JvmStatic fun jumpHomeTask() = RouterHelper.navigate(HOME_TASK)
    @JvmStatic fun jumpTask() = RouterHelper.navigate(TASK)
}
