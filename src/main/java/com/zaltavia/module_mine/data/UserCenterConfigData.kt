/*
 * User centre configuration: a nullable menu of titled URLs.
 */
package com.zaltavia.module_mine.data

class UserCenterConfigData(val menu: List<Menu>?) {
    class Menu(val title: String?, val url: String?)
}
