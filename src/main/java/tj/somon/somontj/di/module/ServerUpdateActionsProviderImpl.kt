/*
 * Gives the network layer two fixed action strings, one for server updates and one for expired
 * tokens.
 */
package tj.somon.somontj.di.module

import com.syverix.core.network.providers.ServerUpdateActionsProvider

class ServerUpdateActionsProviderImpl : ServerUpdateActionsProvider {
    override fun getUpdateServerAction(): String =
        "net.syverix.jacars.ACTION_SERVER_UPDATE"
    override fun getTokenExpiredAction(): String =
        "net.syverix.jacars.ACTION_TOKEN_EXPIRED"
}
