package tj.somon.somontj.di.module

import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.profilereviews.data.remote.api.createProfileReviewsApi
import com.syverix.profilereviews.data.remote.mapper.ProfileReviewsMapper
import com.syverix.profilereviews.data.repository.ProfileReviewsRepositoryImpl
import com.syverix.profilereviews.domain.repository.ProfileReviewsRepository
import dagger.Module
import dagger.Provides
import de.jensklingenberg.ktorfit.Ktorfit
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

/**
 * The profile reviews feature has no data component of its own: its repository is built here
 * over a Ktorfit client whose base URL is the server address (the API paths are absolute from
 * the host, without the language prefix).
 */
@Module
object KmpProfileReviewsModule {

    private val profileReviewsJson by lazy {
        Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
        }
    }

    /**
     * Unscoped: every injection builds a new repository around the shared OkHttpClient.
     */
    @Provides
    fun provideProfileReviewsRepository(
        okHttpClient: OkHttpClient,
        serverAddressProvider: ServerAddressProvider,
    ): ProfileReviewsRepository {
        val httpClient = HttpClient(OkHttp) {
            engine { preconfigured = okHttpClient }
            expectSuccess = true
            install(ContentNegotiation) {
                json(profileReviewsJson)
            }
        }
        val ktorfit = Ktorfit.Builder()
            .baseUrl(serverAddressProvider.serverAddress.trimEnd('/') + "/")
            .httpClient(httpClient)
            .build()
        return ProfileReviewsRepositoryImpl(ktorfit.createProfileReviewsApi(), ProfileReviewsMapper())
    }
}
