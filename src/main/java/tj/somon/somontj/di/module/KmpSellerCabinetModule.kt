/*
 * Sets up the seller cabinet. It has its own Json and its own Ktor client, tagged with
 * SellerCabinetQualifier so they stay apart from the unqualified HttpClient in
 * KmpAdvertDetailsModule. The repository is built from the qualified client, the raw server
 * address and AppPreferences. The UI component then combines that repository with error strings
 * read from resources. AppPreferences is bound to SellerCabinetAppPreferences.
 */
package tj.somon.somontj.di.module

import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.sellercabinet.data.di.DataComponent
import com.syverix.sellercabinet.data.di.NetworkConfig
import com.syverix.sellercabinet.data.di.create
import com.syverix.sellercabinet.domain.repository.AppPreferences
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import com.syverix.sellercabinet.ui.SellerCabinetStrings
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent
import com.syverix.sellercabinet.ui.di.create as createSellerCabinetUiComponent
import com.aldenex.ResourcesProvider
import dagger.Module
import dagger.Provides
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import net.syverix.jacars.R
import okhttp3.OkHttpClient

@Module
object KmpSellerCabinetModule {

    /**
     * This Json has no polymorphic setup, unlike the advert-details one. It tolerates unknown keys
     * and coerces invalid values to defaults.
     */
    private val sellerCabinetJson by lazy {
        Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
            prettyPrint = false
        }
    }

    @SellerCabinetQualifier
    @Provides
    fun provideSellerCabinetKtorHttpClient(okHttpClient: OkHttpClient): HttpClient =
        HttpClient(OkHttp) {
            engine { preconfigured = okHttpClient }
            // With expectSuccess, non-2xx responses throw a Ktor ResponseException instead of
            // returning normally, so the repository sees HTTP failures as exceptions.
            expectSuccess = true
            install(ContentNegotiation) {
                json(sellerCabinetJson)
            }
        }

    @SellerCabinetQualifier
    @Provides
    fun provideSellerCabinetRepository(
        @SellerCabinetQualifier httpClient: HttpClient,
        serverAddressProvider: ServerAddressProvider,
        appPreferences: AppPreferences,
    ): SellerCabinetRepository =
        DataComponent::class.create(
            httpClient = httpClient,
            networkConfig = NetworkConfig(
                baseUrl = serverAddressProvider.serverAddress,
            ),
            appPreferences = appPreferences,
        ).sellerCabinetRepository

    // Переводы из strings.xml читаем здесь.
    @Provides
    fun provideSellerCabinetStrings(resourcesProvider: ResourcesProvider): SellerCabinetStrings =
        SellerCabinetStrings(
            loadingErrorTitle = resourcesProvider.getString(R.string.common_error_title),
            loadingErrorDescription = resourcesProvider.getString(R.string.common_error_description),
            loadingErrorRetryButton = resourcesProvider.getString(R.string.common_error_btn),
        )

    /**
     * This needs the qualified repository and the SellerCabinetStrings from the provider above.
     */
    @Provides
    fun provideSellerCabinetUiComponent(
        @SellerCabinetQualifier repository: SellerCabinetRepository,
        strings: SellerCabinetStrings,
    ): SellerCabinetUiComponent =
        SellerCabinetUiComponent::class.createSellerCabinetUiComponent(repository = repository, strings = strings)

    /**
     * Binds the AppPreferences interface that provideSellerCabinetRepository needs to the
     * SellerCabinetAppPreferences implementation.
     */
    @Provides
    fun provideAppPreferences(impl: SellerCabinetAppPreferences): AppPreferences = impl
}
