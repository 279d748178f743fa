/*
 * Carries a nullable list of package names inside a nullable busData.
 */
package com.zaltavia.module_login.data

/** config/packages: the app packages the backend asks about at a WeChat login. */
class PackagesData(val busData: BusData?) {
    class BusData(val packages: List<String>?)
}
