/*
 * Caches two kinds of config in SharedPreferences, each with its own save time and time-to-live:
 * default configs kept per service id, and a single service config. Default-config keys are fixed
 * prefixes with svcId appended, so each id has its own entries, while service-config keys are used
 * as they are. Callers save the config, its load time and its TTL as separate calls, and the
 * expiry checks compare the stored load time plus TTL against the current wall-clock time. Writes
 * use apply(), which updates the in-memory values at once and writes to disk in the background.
 */
package vigo.sdk.transporttest

import android.content.SharedPreferences

/**
 * [VigoTransportTestConfigTtlStorage] to get data cached on the device
 */
class VigoTransportTestConfigTtlStorage(private val sharedPreferences: SharedPreferences) {

    /**
     * Records the current wall-clock time in milliseconds, which isConfigTtlExpired uses as the
     * load time for this svcId.
     */
    fun saveDefaultConfigLoadTime(svcId: String) {
        sharedPreferences
            .edit()
            .putLong(
                DEFAULT_CONFIG_TIME_KEY + svcId,
                System.currentTimeMillis()
            )
            .apply()
    }

    fun saveDefaultConfig(svcId: String, config: String) {
        sharedPreferences
            .edit()
            .putString(DEFAULT_CONFIG_KEY + svcId, config)
            .apply()
    }

    fun saveDefaultConfigTtl(svcId: String, ttlMills: Long) {
        sharedPreferences
            .edit()
            .putLong(DEFAULT_TTL_VALUE_KEY + svcId, ttlMills)
            .apply()
    }

    /**
     * check if current config ttl was expired
     */
    fun isConfigTtlExpired(svcId: String): Boolean {
        // A missing load time reads as 0 and counts as expired, and a missing TTL reads as 0, so
        // the config expires once the clock passes the load time. For example, load 1000 and ttl
        // 500 give 1500, which is expired at now 1600 but not at 1500 because the test is strict.
        val configLoadTime = sharedPreferences.getLong(DEFAULT_CONFIG_TIME_KEY + svcId, 0L)
        val ttl = sharedPreferences.getLong(DEFAULT_TTL_VALUE_KEY + svcId, 0L)
        val old = System.currentTimeMillis()
        return (configLoadTime == 0L) || (configLoadTime + ttl < old)
    }

    fun saveServiceConfigLoadTime() {
        sharedPreferences
            .edit()
            .putLong(SERVICE_CONFIG_TIME_KEY, System.currentTimeMillis())
            .apply()
    }

    fun saveServiceConfigTtl(ttlMills: Long) {
        sharedPreferences
            .edit()
            .putLong(SERVICE_TTL_VALUE_KEY, ttlMills)
            .apply()
    }

    fun saveServiceConfig(config: String) {
        sharedPreferences
            .edit()
            .putString(SERVICE_CONFIG_KEY, config)
            .apply()
    }

    fun getServiceConfigJson(): String? {
        return sharedPreferences.getString(SERVICE_CONFIG_KEY, null)
    }

    /**
     * Uses the same rule as isConfigTtlExpired, with the single service-config load-time and TTL
     * entries.
     */
    fun isServiceConfigTtlExpired(): Boolean {
        val configLoadTime = sharedPreferences.getLong(SERVICE_CONFIG_TIME_KEY, 0L)
        val ttl = sharedPreferences.getLong(SERVICE_TTL_VALUE_KEY, 0L)
        val old = System.currentTimeMillis()
        return (configLoadTime == 0L) || (configLoadTime + ttl < old)
    }

    private companion object {
        /**
         * The default-config keys below are prefixes joined with svcId, and the service keys are
         * stored exactly as written.
         */
        private const val DEFAULT_CONFIG_KEY = "DEFAULT_CONFIG_KEY"
        private const val DEFAULT_CONFIG_TIME_KEY = "DEFAULT_CONFIG_TTL_KEY"
        private const val DEFAULT_TTL_VALUE_KEY = "DEFAULT_TTL_VALUE_KEY"
        private const val SERVICE_CONFIG_TIME_KEY = "BANDWIDTH_CONFIG_TTL_KEY"
        private const val SERVICE_TTL_VALUE_KEY = "BANDWIDTH_TTL_VALUE_KEY"
        private const val SERVICE_CONFIG_KEY = "SERVICE_CONFIG_KEY"
    }
}
