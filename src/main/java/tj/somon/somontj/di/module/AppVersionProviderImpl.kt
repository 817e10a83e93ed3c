package tj.somon.somontj.di.module

import com.syverix.core.network.providers.AppVersionProvider

/**
 * Fixed at construction; every instance reports these same hardcoded version values.
 */
class AppVersionProviderImpl : AppVersionProvider {
    override val appVersionName: String = "26.6.0"
    override val appVersionCode: Int = 2606001
}
