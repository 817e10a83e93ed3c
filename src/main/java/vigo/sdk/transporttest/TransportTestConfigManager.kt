/*
 * Fetches transport-test configurations from a remote endpoint, one per service id and, when the
 * bandwidth test service is enabled, one more keyed by license key. start acts only when the
 * repository has no config for the service id. It then launches an IO coroutine that reads roaming
 * status and operator codes and runs both loaders concurrently. Each loader requests JSON, parses
 * it, stores the raw JSON, load time and TTL through one shared-preferences-backed storage, and
 * publishes the result to a repository. It then calls itself again after the TTL, or after
 * updateTimeoutOnFailTimeoutMills when loading or parsing failed.
 */
package vigo.sdk.transporttest

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

import com.velvinex.domain.ExternalErrorLogger
import com.velvinex.domain.Log
import com.velvinex.domain.SessionContentType
import com.velvinex.domain.UiLogger
import com.velvinex.transporttest.TransportTestConfigsRepository
import com.velvinex.transporttest.VigoDnsResolver
import com.velvinex.transporttest.VigoTransportTest
import com.velvinex.transporttest.VigoTransportTestConfigParser
import com.velvinex.transporttest.models.VigoTransportTestConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.json.JSONObject

import vigo.sdk.LicenseKeyProvider
import vigo.sdk.Storage
import vigo.sdk.Vigo
import vigo.sdk.VigoSenderManager
import vigo.sdk.config
import vigo.sdk.configs.ServiceConfig
import vigo.sdk.utils.AbstractSender
import vigo.sdk.utils.Sender
import vigo.sdk.utils.SenderType

object TransportTestConfigManager {
    private const val TAG = "TransportTestConfigManager"

    /**
     * Nothing in this object cancels this scope, so every loader coroutine launched from it keeps
     * running independently of the caller of start.
     */
    private val configLoaderScope = CoroutineScope(Dispatchers.IO)
    /**
     * Each update launch replaces this reference with its new outer job.
     */
    private var transportTestUpdaterJob: Job? = null
    /**
     * Created on the first getTtlStorage call and reused afterwards by both loaders.
     */
    private var storage: VigoTransportTestConfigTtlStorage? = null
    /**
     * Both loaders wait this many milliseconds before retrying a failed load; 60_000 is one
     * minute.
     */
    internal var updateTimeoutOnFailTimeoutMills = 60_000L

    /**
     * Reads config.context only on first access, which happens only when the bandwidth test flag
     * is on and an update runs.
     */
    private val licenseKeyProvider by lazy {
        LicenseKeyProvider(config.context.applicationContext)
    }

    fun start(
        ctx: Context?,
        svcid: String,
        contentType: SessionContentType,
        cidProvider: () -> String,
        isBackgroundMode: Boolean,
    ) {
        // A null context silently skips loading.
        if (ctx == null) return
        val transportTestConfigForSvcId =
            TransportTestConfigsRepository.getConfigForSvcId(svcid)
        // If a config for this svcid is already in the repository, nothing is launched; later
        // refreshes then depend on a reload chain already running.
        if (transportTestConfigForSvcId == null) {
            asyncTransportTestConfigUpdate(
                ctx = ctx,
                svcid = svcid,
                contentType = contentType,
                cidProvider = cidProvider,
                isBackgroundMode = isBackgroundMode,
            )
        }
    }

    private fun asyncTransportTestConfigUpdate(
        ctx: Context,
        svcid: String,
        contentType: SessionContentType,
        cidProvider: () -> String,
        isBackgroundMode: Boolean,
    ) {
        Log.d(TAG, "Updating transport test config")
        // Receivers are installed before loading starts, so test and DNS events from any config
        // loaded below reach the current receiver.
        VigoTransportTest.setTransportTestEventReceiver(config.getTransportTestEventReceiver())
        VigoDnsResolver.transportTestEventReceiver = config.getTransportTestEventReceiver()

        transportTestUpdaterJob =
            configLoaderScope.launch {
                // Exits if the job was cancelled before its body began running.
                if (!isActive) return@launch
                val s = config.senderManager
                // A sender manager must exist before loadTransportTestConfig reads
                // config.senderManager.sender.
                if (s == null) {
                    config.senderManager = VigoSenderManager(SenderType.DEFAULT, Sender())
                }
                val connectivityManager =
                    ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetworkInfo
                // With no active network, activeNetworkInfo is null and roaming counts as false.
                val isRoaming = activeNetwork?.isRoaming ?: false

                val telephonyManager =
                    ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?

                val cellMccMnc = ConnectionUtils.getNetworkOperator() ?: ""
                // Unknown operators become empty strings, which loadTransportTestConfig sends as
                // -1.
                val simOperator = ConnectionUtils.getSimOperator() ?: ""

                // A child coroutine, so the service-config loader below runs at the same time
                // instead of waiting for this loader.
                launch {
                    launchConfigLoader(
                        ctx,
                        svcid,
                        contentType,
                        isRoaming,
                        cellMccMnc,
                        simOperator,
                        cidProvider,
                        isBackgroundMode,
                    )
                }

                // The service config is loaded only when the flag is set and a license key is
                // available.
                if (config.IS_BANDWIDTH_TEST_SERVICE_ENABLED) {
                    val licenseKey = licenseKeyProvider.getLicenseKey()
                    if (licenseKey != null) {
                        launchServiceConfigLoader(
                            ctx,
                            licenseKey,
                            isRoaming,
                            cellMccMnc,
                            simOperator,
                            cidProvider,
                            isBackgroundMode,
                        )
                    }
                }
            }
    }

    suspend fun launchConfigLoader(
        ctx: Context,
        svcid: String,
        contentType: SessionContentType,
        isRoaming: Boolean,
        cellMccMnc: String,
        simMccMnc: String,
        cidProvider: () -> String,
        isBackgroundMode: Boolean,
    ) {
        // Example: if the repository holds a config and the TTL has not expired, the function
        // returns without loading or scheduling anything.
        val ttlStorage = getTtlStorage(ctx)
        val shouldUpdateConfig =
            TransportTestConfigsRepository.getConfigForSvcId(svcid) == null ||
                ttlStorage.isConfigTtlExpired(svcid)

        if (shouldUpdateConfig) {
            val rawConfigJson: JSONObject? =
                loadTransportTestConfig(svcid, isRoaming, cellMccMnc, simMccMnc, cidProvider.invoke())
            UiLogger.addRecord("Raw config response ($svcid)", rawConfigJson.toString())
            val newVigoTransportTestConfig =
                if (rawConfigJson != null) parseConfigFromJson(rawConfigJson) else null

            if (newVigoTransportTestConfig == null) {
                // Retry after a fixed timeout when loading or parsing failed
                coroutineScope {
                    launch {
                        delay(updateTimeoutOnFailTimeoutMills)
                        launchConfigLoader(ctx, svcid, contentType, isRoaming, cellMccMnc, simMccMnc, cidProvider, isBackgroundMode)
                    }
                }
            } else {
                // Order matters: raw JSON is persisted and the repository updated before the load
                // time and TTL are recorded.
                Log.d("Save default config: $rawConfigJson")
                ttlStorage.saveDefaultConfig(svcid, rawConfigJson.toString())
                TransportTestConfigsRepository.addConfigForSvcId(svcid, contentType, newVigoTransportTestConfig, isBackgroundMode)
                UiLogger.addRecord("New Default Config loaded ($svcid)", newVigoTransportTestConfig.toString())

                ttlStorage.saveDefaultConfigLoadTime(svcid)
                ttlStorage.saveDefaultConfigTtl(svcid, newVigoTransportTestConfig.ttl)

                // Reload once the config's TTL has elapsed; a TTL of 0 means no reload
                coroutineScope {
                    launch {
                        // A TTL of 0 ends the chain. Otherwise the TTL is a delay in milliseconds,
                        // so 3_600_000 schedules a reload after one hour.
                        if (newVigoTransportTestConfig.ttl == 0L) return@launch
                        delay(newVigoTransportTestConfig.ttl)

                        // On the reload the repository already holds a config, so a new request
                        // happens only if ttlStorage reports the TTL expired.
                        launchConfigLoader(ctx, svcid, contentType, isRoaming, cellMccMnc, simMccMnc, cidProvider, isBackgroundMode)
                    }
                }
            }
        }
    }

    suspend fun launchServiceConfigLoader(
        ctx: Context,
        licenseKey: String,
        isRoaming: Boolean,
        cellMccMnc: String,
        simMccMnc: String,
        cidProvider: () -> String,
        isBackgroundMode: Boolean = false,
    ) {
        // A failure to read or parse the stored JSON is caught by runCatching and falls through to
        // the network path.
        if (isBackgroundMode) {
            // In background mode prefer the stored service config over a network request
            runCatching {
                val savedConfigJson = getTtlStorage(ctx).getServiceConfigJson()
                Log.d("Background mode config json: \n$savedConfigJson")
                val vigoTransportTestConfig =
                    savedConfigJson?.let { parseConfigFromJson(JSONObject(savedConfigJson)) }
                if (vigoTransportTestConfig != null) {
                    TransportTestServiceConfigRepository.updateConfig(vigoTransportTestConfig)
                    // This return leaves launchServiceConfigLoader itself, so a usable stored
                    // config means no request and no reload chain.
                    return
                }
            }
        }

        val serviceConfig =
            if (TransportTestServiceConfigRepository.latestConfig == null || getTtlStorage(ctx).isServiceConfigTtlExpired()) {
                val rawConfigJson: JSONObject? =
                    loadTransportTestConfig(
                        licenseKey,
                        isRoaming,
                        cellMccMnc,
                        simMccMnc,
                        cidProvider.invoke(),
                    )
                val newVigoTransportTestConfig =
                    if (rawConfigJson != null) parseConfigFromJson(rawConfigJson) else null
                if (newVigoTransportTestConfig != null) {
                    getTtlStorage(ctx).saveServiceConfigLoadTime()
                    getTtlStorage(ctx).saveServiceConfigTtl(
                        newVigoTransportTestConfig.ttl,
                    )
                    getTtlStorage(ctx).saveServiceConfig(rawConfigJson.toString())

                    // The service config is also registered under the license key, with API
                    // content type and the background flag set to true.
                    TransportTestConfigsRepository.addConfigForSvcId(licenseKey, SessionContentType.API, newVigoTransportTestConfig, true)
                }
                newVigoTransportTestConfig
            } else {
                TransportTestServiceConfigRepository.latestConfig
            }

        UiLogger.addRecord("New Service Config loaded ($licenseKey)", serviceConfig.toString())

        // A null result covers both a failed request and a failed parse; either one is retried
        // after the failure timeout.
        if (serviceConfig == null) {
            coroutineScope {
                launch {
                    delay(updateTimeoutOnFailTimeoutMills)
                    // isBackgroundMode is not passed, so the retry uses false and never reads the
                    // stored config.
                    launchServiceConfigLoader(ctx, licenseKey, isRoaming, cellMccMnc, simMccMnc, cidProvider)
                }
            }
        } else {
            TransportTestServiceConfigRepository.updateConfig(serviceConfig)

            coroutineScope {
                launch {
                    // Same TTL rule as the per-service loader: 0 stops reloading, and any other
                    // value is a delay in milliseconds.
                    if (serviceConfig.ttl == 0L) return@launch
                    delay(serviceConfig.ttl)
                    launchServiceConfigLoader(ctx, licenseKey, isRoaming, cellMccMnc, simMccMnc, cidProvider)
                }
            }
        }
    }

    /**
     * Returns null when the response body cannot be read as JSON. Exceptions thrown by executeGet
     * itself are not caught here.
     */
    private fun loadTransportTestConfig(
        svcid: String,
        isRoaming: Boolean,
        cellMccMnc: String,
        simMccMnc: String,
        cid: String,
    ): JSONObject? {
        var topTag = ""
        // eid is the MD5 of the device's ANDROID_ID when a context is set; otherwise it stays
        // empty.
        if (config.context != null) {
            topTag =
                Vigo.md5(
                    android.provider.Settings.Secure.getString(
                        config.context?.contentResolver,
                        android.provider.Settings.Secure.ANDROID_ID,
                    ),
                )
        }
        val s: AbstractSender = config.senderManager.sender
        val response =
            s.executeGet(
                "${ServiceConfig.getExitNode()}/uxzoom/1/service/transport?v=3&svcid=$svcid&cid=$cid&eid=$topTag&is_roaming=${if (
                    isRoaming
                ) {
                    1
                } else {
                    0
                }}&cell_mcc_mnc=${cellMccMnc.ifEmpty {
                    "-1"
                }}&sim_mcc_mnc=${simMccMnc.ifEmpty {
                    "-1"
                }}",
                emptyMap(),
            )

        return runCatching { response.bodyAsJson }
            .onFailure { exception ->
                ExternalErrorLogger.logError.invoke(exception)
                Log.d(TAG, "Error parsing Transport Test Config: ", exception)
            }
            .getOrNull()
    }

    private fun getTtlStorage(ctx: Context): VigoTransportTestConfigTtlStorage {
        // Only the first call's context is used; later calls return the cached storage and ignore
        // ctx.
        if (storage == null) {
            val prefs = Storage(ctx).getSharedPreferences()
            storage = VigoTransportTestConfigTtlStorage(prefs)
        }
        return requireNotNull(storage)
    }

    private fun parseConfigFromJson(json: JSONObject): VigoTransportTestConfig? {
        Log.d(TAG, "Raw config:\n $json")

        // Parser exceptions are logged and turned into null, which sends callers into their
        // retry-after-timeout branch.
        return runCatching {
            val vigoTransportTestConfig: VigoTransportTestConfig? =
                VigoTransportTestConfigParser.parseTransportTestJson(json)
            Log.d(TAG, "Parsed config:\n $vigoTransportTestConfig")
            vigoTransportTestConfig
        }.onFailure { exception ->
            Log.d(TAG, "Config parsing error: " + exception.message)
        }.getOrNull()
    }
}
