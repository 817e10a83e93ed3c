package unnamed

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.cio.CIO

internal fun createHttpEngine(): HttpClientEngine {
    return CIO.create {
        https {
            maxConnectionsCount = 100

            // Uses the trust manager built from this same TLS configuration.
            trustManager = TrustAllTrustManager(this)
        }
    }
}
