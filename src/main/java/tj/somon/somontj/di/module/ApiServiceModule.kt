/*
 * Builds the app's Retrofit service interfaces for Dagger. String providers supply base URLs and
 * are told apart by @Named qualifiers. Most service providers pair one of those URLs with the
 * injected RetrofitClient, and each service is created once because it is a singleton. Two
 * services build their own Retrofit over a new OkHttpClient instead. They rewrite placeholder
 * parts of every request URL when the call is made, so the current language prefix and server
 * address are read on each request.
 */
package tj.somon.somontj.di.module

import com.google.gson.Gson
import com.syverix.core.network.RetrofitClient
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.home_evaluation.data.service.HomeEvaluationApiService
import com.syverix.home_evaluation.report.data.service.HomeEvaluationReportApiService
import com.syverix.network.api.StaticVersionApiService
import com.syverix.network.payments.PaymentsApiService
import com.syverix.presentation.newbuilding.email_sending.data.service.EmailSendingApiService

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit

import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.retrofit.ApiCurrencyService
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.AuthApiService
import tj.somon.somontj.retrofit.CloudinaryApiService
import tj.somon.somontj.retrofit.GlobalApiService
import tj.somon.somontj.retrofit.MainScreenApiService
import tj.somon.somontj.retrofit.PaymentApiService
import tj.somon.somontj.retrofit.SurveyApiService
import tj.somon.somontj.retrofit.devicekey.DeviceApiService

@Module
internal class ApiServiceModule {

    @Provides
    @Singleton
    fun provideEmailSendingApiService(@Named("base_url_without_version") url: String, client: RetrofitClient): EmailSendingApiService =
        client.createService(url, EmailSendingApiService::class.java)

    /**
     * This is the unqualified String binding, so every String parameter in this module without a
     * qualifier receives it. It is unscoped and recomputes from the current language prefix on
     * each injection, but the singleton services keep the value they saw when they were first
     * built.
     */
    @Provides
    fun getBaseUrl(prefManager: PrefManager): String {
        return AppCustomization.getBaseUrl(prefManager.getLanguagePrefix())
    }

    /**
     * Makes the same lookup but passes false as the second argument. The qualifier keeps it from
     * colliding with the unqualified String binding above.
     */
    @Named("base_url_without_version")
    @Provides
    fun getWithoutVersionUrl(prefManager: PrefManager): String {
        return AppCustomization.getBaseUrl(prefManager.getLanguagePrefix(), false)
    }

    @Named("currency")
    @Provides
    fun getCurrency(): String {
        return AppCustomization.getCurrencyUrl()
    }

    @Named("survey")
    @Provides
    fun getSurveyUrl(): String {
        return AppCustomization.getBaseWithoutApiUrl()
    }

    /**
     * Unlike the other URLs, this one is derived from the whole PrefManager rather than from the
     * language prefix alone.
     */
    @Named("payments_base_url")
    @Provides
    fun getPaymentBaseUrl(prefManager: PrefManager): String {
        return AppCustomization.getPaymentsBaseUrl(prefManager)
    }

    @Named("server_url")
    @Provides
    fun getServerUrl(): String {
        return AppCustomization.getServerAddress()
    }

    @Provides
    @Singleton
    fun provideApiService(url: String, client: RetrofitClient): ApiService = run {

        client.createService(url, ApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideStaticVersionApiService(@Named("base_url_without_version") url: String, client: RetrofitClient): StaticVersionApiService =
        client.createService(url, StaticVersionApiService::class.java)

    @Provides
    @Singleton
    fun provideHomeEvaluationApiService(@Named("base_url_without_version") url: String, client: RetrofitClient): HomeEvaluationApiService =
        client.createService(url, HomeEvaluationApiService::class.java)

    @Provides
    @Singleton
    fun providePaymentsApiService(@Named("payments_base_url") url: String, client: RetrofitClient): PaymentsApiService =
        client.createService(url, PaymentsApiService::class.java)

    @Provides
    @Singleton
    fun provideApiCurrencyService(@Named("currency") url: String, client: RetrofitClient): ApiCurrencyService =
        client.createService(url, ApiCurrencyService::class.java)

    /**
     * Like the main API and auth services, this one uses the unqualified base URL rather than a
     * named one.
     */
    @Provides
    @Singleton
    fun provideCloudinaryApiService(url: String, client: RetrofitClient): CloudinaryApiService =
        client.createService(url, CloudinaryApiService::class.java)

    @Provides
    @Singleton
    fun provideStartApiService(@Named("base_url_without_version") url: String, client: RetrofitClient): MainScreenApiService =
        client.createService(url, MainScreenApiService::class.java)

    @Provides
    @Singleton
    fun provideAuthApiService(url: String, client: RetrofitClient): AuthApiService =
        client.createService(url, AuthApiService::class.java)

    /**
     * Shares the payments URL with PaymentsApiService, so both services target the same base.
     */
    @Provides
    @Singleton
    fun providePaymentApiService(@Named("payments_base_url") url: String, client: RetrofitClient): PaymentApiService =
        client.createService(url, PaymentApiService::class.java)

    @Provides
    @Singleton
    fun provideSurveyApiService(@Named("survey") url: String, client: RetrofitClient): SurveyApiService =
        client.createService(url, SurveyApiService::class.java)

    @Provides
    @Singleton
    fun provideGlobalService(@Named("server_url") url: String, client: RetrofitClient): GlobalApiService =
        client.createService(url, GlobalApiService::class.java)

    /**
     * Built by hand instead of through RetrofitClient, so that each request URL can be rewritten
     * when its call is created.
     */
    @Provides
    @Singleton
    fun provideDeviceKeyService(
        url: String,
        okHttpClientBuilder: OkHttpClient.Builder,
        languageProvider: LanguageProvider,
        addressProvider: ServerAddressProvider,
        gson: Gson,
    ): DeviceApiService {
        // A new OkHttpClient is built from the injected builder. It is passed to defaultFactories
        // and also runs the calls made in the factory below.
        val client = okHttpClientBuilder.build()
        return Retrofit.Builder()
            .baseUrl(url)
            .defaultFactories(gson, client)
            .callFactory {
                // For example, prefix "ru" gives "/ru", so "__lang__" becomes "/ru"; an empty
                // prefix removes the placeholder entirely.
                val currLang = languageProvider.prefix.let { if (it.isNotEmpty()) "/$it" else "" }
                // The literal server placeholder, scheme included, is swapped for the current
                // server address first, and the language placeholder second.
                val validatedUrlString = it.url.toString()
                    .replace("https://__server__", addressProvider.serverAddress)
                    .replace("__lang__", currLang)
                client.newCall(it.newBuilder().url(validatedUrlString).build())
            }
            .build()
            .create(DeviceApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideHomeEvaluationReportApiService(
        okHttpClientBuilder: OkHttpClient.Builder,
        languageProvider: LanguageProvider,
        gson: Gson,
    ): HomeEvaluationReportApiService {
        val client = okHttpClientBuilder.build()
        // The base URL carries a language placeholder, and the call factory below swaps it out on
        // each request.
        return Retrofit.Builder()
            .baseUrl("https://hv.listings.example/api/__lang__/")
            .defaultFactories(gson, client)
            .callFactory {
                // Here the trailing slash travels with the prefix. "__lang__/" becomes "ru/" for
                // prefix "ru", and an empty prefix drops the segment together with its slash,
                // which avoids a double slash.
                val currLang = languageProvider.prefix.let { if (it.isNotEmpty()) "$it/" else "" }
                val validatedUrlString = it.url.toString().replace("__lang__/", currLang)
                client.newCall(it.newBuilder().url(validatedUrlString).build())
            }
            .build()
            .create(HomeEvaluationReportApiService::class.java)
    }
}
