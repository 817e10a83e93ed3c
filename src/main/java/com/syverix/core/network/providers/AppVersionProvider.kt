package com.syverix.core.network.providers

/**
 * Supplies the app's version code and name to network code.
 */
interface AppVersionProvider {
    val appVersionCode: Int
    val appVersionName: String
}
