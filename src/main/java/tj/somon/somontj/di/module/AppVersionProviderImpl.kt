/*
 * Gives the network layer a fixed app version name and code.
 */
package tj.somon.somontj.di.module

import com.syverix.core.network.providers.AppVersionProvider

class AppVersionProviderImpl : AppVersionProvider {
    override fun getAppVersionName(): String = "26.6.0"
    override fun getAppVersionCode(): Int = 2606001
}
