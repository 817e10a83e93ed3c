package tj.somon.somontj.di.module

import com.syverix.core.network.providers.ServerUpdateActionsProvider

/**
 * Both getters return constant literals, so every read yields identical action strings.
 */
class ServerUpdateActionsProviderImpl : ServerUpdateActionsProvider {
    override val updateServerAction: String
        get() = "net.syverix.jacars.ACTION_SERVER_UPDATE"
    override val tokenExpiredAction: String
        get() = "net.syverix.jacars.ACTION_TOKEN_EXPIRED"
}
