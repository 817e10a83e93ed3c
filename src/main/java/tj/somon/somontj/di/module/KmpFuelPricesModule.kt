/*
 * Wires the fuel-prices feature. A single data component is built from an OkHttp engine that wraps
 * the app's OkHttpClient and from a network config holding the server root and the language. The
 * repository and the UI component are both taken from that data component.
 */
package tj.somon.somontj.di.module

import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.fuelprices.data.di.FuelPricesDataComponent
import com.syverix.fuelprices.data.di.createFuelPricesDataComponent
import com.syverix.fuelprices.data.network.FuelPricesNetworkConfig
import com.syverix.fuelprices.domain.repository.FuelPricesRepository
import com.syverix.fuelprices.ui.di.FuelPricesUiComponent
import com.syverix.fuelprices.ui.di.createFuelPricesUiComponent
import dagger.Module
import dagger.Provides
import io.ktor.client.engine.okhttp.OkHttp
import okhttp3.OkHttpClient
import tj.somon.somontj.model.system.PrefManager

@Module
object KmpFuelPricesModule {

    @Provides
    fun provideFuelPricesDataComponent(
        okHttpClient: OkHttpClient,
        prefManager: PrefManager,
        serverAddressProvider: ServerAddressProvider,
    ): FuelPricesDataComponent {
        // Only an engine is handed over, not an HttpClient, so the data component sets up its own
        // client plugins on top of the shared OkHttpClient.
        val engine = OkHttp.create { preconfigured = okHttpClient }
        // An empty stored prefix falls back to "en". Advert details instead leaves the language
        // out of the URL.
        val lang = prefManager.getLanguagePrefix().ifEmpty { "en" }
        return createFuelPricesDataComponent(
            engine = engine,
            networkConfig = FuelPricesNetworkConfig(
                baseUrl = serverAddressProvider.serverAddress.trimEnd('/') + "/",
                language = lang,
            ),
        )
    }

    @Provides
    fun provideFuelPricesRepository(dataComponent: FuelPricesDataComponent): FuelPricesRepository =
        dataComponent.fuelPricesRepository

    @Provides
    fun provideFuelPricesUiComponent(dataComponent: FuelPricesDataComponent): FuelPricesUiComponent =
        createFuelPricesUiComponent(dataComponent)
}
