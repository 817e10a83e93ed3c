/*
 * Sends Ktor HTTP log messages to Kermit at verbose level under the "SellerCabinetHttp" tag.
 */
package tj.somon.somontj.di.module

import co.touchlab.kermit.Logger
import io.ktor.client.plugins.logging.Logger as KtorLogger

/** Логирование sellercabinet HTTP в Kermit. */
private class SellerCabinetHttpLogger : KtorLogger {
    override fun log(message: String) {
        Logger.v("SellerCabinetHttp") { message }
    }
}
