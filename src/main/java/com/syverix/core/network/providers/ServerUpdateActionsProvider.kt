package com.syverix.core.network.providers

/**
 * Names of intent actions that are sent as local broadcasts.
 */
@Deprecated("")
interface ServerUpdateActionsProvider {
    val tokenExpiredAction: String
    val updateServerAction: String
}
