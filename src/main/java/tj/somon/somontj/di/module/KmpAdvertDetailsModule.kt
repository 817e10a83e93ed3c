/*
 * Provides the advert-details feature. A shared Json configuration decodes polymorphic page blocks
 * and backs a Ktor client that runs on the app's OkHttpClient. That client and a language-aware
 * base URL go into a DataComponent. The advert-detail and recommendation repositories are taken
 * from that component and passed to the UI component. Data moves one way: OkHttpClient, then
 * HttpClient, then DataComponent, then repositories, then AdvertDetailsComponent. None of these
 * provider methods carries a scope annotation.
 */
package tj.somon.somontj.di.module

import co.touchlab.kermit.Logger as KermitLogger
import com.syverix.advertdetails.data.di.DataComponent
import com.syverix.advertdetails.data.di.NetworkConfig
import com.syverix.advertdetails.data.di.create
import com.syverix.advertdetails.data.remote.dto.AdvertBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertCategoryBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertCreditButtonBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertDescriptionBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertExternalVideoBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertFeaturesBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertHeaderBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertImeiBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertJobsHeaderBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertLocationBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertSellerBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertVinBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertWriteToSellerBlockDto
import com.syverix.advertdetails.data.remote.dto.AskwireAnalysisBlockDto
import com.syverix.advertdetails.data.remote.dto.AskwireTopBlockDto
import com.syverix.advertdetails.data.remote.dto.UnknownBlockDto
import com.syverix.advertdetails.domain.repository.AdvertDetailRepository
import com.syverix.advertdetails.domain.repository.RecommendationRepository
import com.syverix.advertdetails.ui.di.AdvertDetailsComponent
import com.syverix.advertdetails.ui.di.createAdvertDetailsComponent
import com.syverix.core.network.providers.ServerAddressProvider
import dagger.Module
import dagger.Provides
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass
import okhttp3.OkHttpClient
import tj.somon.somontj.model.system.PrefManager

@Module
object KmpAdvertDetailsModule {

    private val advertDetailJson by lazy {
        Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
            useAlternativeNames = true
            // The block type is read from the "view_type" field, so each registered subclass's
            // serial name must equal the view_type value the server sends.
            classDiscriminator = "view_type"
            serializersModule = SerializersModule {
                polymorphic(AdvertBlockDto::class) {
                    subclass(AdvertHeaderBlockDto::class)
                    subclass(AdvertJobsHeaderBlockDto::class)
                    subclass(AdvertSellerBlockDto::class)
                    subclass(AdvertFeaturesBlockDto::class)
                    subclass(AdvertDescriptionBlockDto::class)
                    subclass(AdvertLocationBlockDto::class)
                    subclass(AdvertVinBlockDto::class)
                    subclass(AdvertImeiBlockDto::class)
                    subclass(AdvertExternalVideoBlockDto::class)
                    subclass(AdvertCreditButtonBlockDto::class)
                    subclass(AskwireAnalysisBlockDto::class)
                    subclass(AskwireTopBlockDto::class)
                    subclass(AdvertCategoryBlockDto::class)
                    subclass(AdvertWriteToSellerBlockDto::class)
                    // A view_type that none of the subclasses above registers decodes as
                    // UnknownBlockDto. The response still parses, where otherwise the whole body
                    // would fail.
                    defaultDeserializer { UnknownBlockDto.serializer() }
                }
            }
        }
    }

    @Provides
    fun provideKtorHttpClient(okHttpClient: OkHttpClient): HttpClient =
        HttpClient(OkHttp) {
            // The engine wraps the injected OkHttpClient instead of building a new one, so these
            // requests run with that client's configuration.
            engine { preconfigured = okHttpClient }
            install(ContentNegotiation) {
                json(advertDetailJson)
            }
            install(Logging) {
                // Ktor's log lines are passed on to Kermit, not printed by Ktor itself.
                logger = object : Logger {
                    override fun log(message: String) {
                        KermitLogger.d("KtorHttp") { message }
                    }
                }
                // INFO logs request lines and response statuses, without headers or bodies, at debug
                // level under the "KtorHttp" tag.
                level = LogLevel.INFO
            }
        }

    @Provides
    fun provideDataComponent(
        httpClient: HttpClient,
        prefManager: PrefManager,
        serverAddressProvider: ServerAddressProvider,
    ): DataComponent {
        // Trailing slashes are stripped first so that joining never gives "//". For example, "S/"
        // with prefix "ru" gives "S/ru/api/v1.6/".
        val server = serverAddressProvider.serverAddress.trimEnd('/')
        val lang = prefManager.getLanguagePrefix()
        // An empty language prefix drops the segment entirely, so "S" becomes "S/api/v1.6/" and
        // never "S//api/v1.6/".
        val prefix = if (lang.isNotEmpty()) "/$lang" else ""
        val baseUrl = "$server$prefix/api/v1.6/"
        // NetworkConfig gets both the versioned API base and the bare server root, with no
        // trailing slash on the root.
        return DataComponent::class.create(httpClient, NetworkConfig(baseUrl, server))
    }

    @Provides
    fun provideAdvertDetailRepository(dataComponent: DataComponent): AdvertDetailRepository =
        dataComponent.advertDetailRepository

    @Provides
    fun provideRecommendationRepository(dataComponent: DataComponent): RecommendationRepository =
        dataComponent.recommendationRepository

    /**
     * The UI component is assembled only from the two repositories and has no direct dependency on
     * networking.
     */
    @Provides
    fun provideAdvertDetailsComponent(
        advertDetailRepository: AdvertDetailRepository,
        recommendationRepository: RecommendationRepository,
    ): AdvertDetailsComponent =
        createAdvertDetailsComponent(advertDetailRepository, recommendationRepository)
}
