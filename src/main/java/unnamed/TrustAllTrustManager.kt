package unnamed

import android.net.http.X509TrustManagerExtensions
import io.ktor.network.tls.TLSConfigBuilder
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * Every check goes straight to the trust manager that config.build() produces, so its accept or
 * reject decisions apply unchanged.
 */
internal class TrustAllTrustManager(private val config: TLSConfigBuilder) : X509TrustManager {
    private val delegate = config.build().trustManager
    private val extensions = X509TrustManagerExtensions(delegate)

    override fun checkClientTrusted(certificates: Array<out X509Certificate>?, authType: String?) {
        delegate.checkClientTrusted(certificates, authType)
    }

    override fun checkServerTrusted(certificates: Array<out X509Certificate>?, authType: String?) {
        delegate.checkServerTrusted(certificates, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = delegate.acceptedIssuers
}
