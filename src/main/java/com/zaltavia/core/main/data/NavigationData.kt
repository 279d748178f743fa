/*
 * Only view and the tab fields are nullable; the switches are ints.
 */
package com.zaltavia.core.main.data

/**
 * The app's page configuration (config/app): the main screen's tabs in [view], each an ARouter
 * fragment-provider path with its title, and the switches of some entries.
 */
class NavigationData(
    val view: List<Tab>?,
    val first_open: Int,
    val open_create_task: Int,
    val fudai: Int,
    val invite: Int
) {
    /**
     * The main screen skips any tab whose path is null.
     */
    class Tab(val title: String?, val path: String?)
}
