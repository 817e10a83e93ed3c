/*
 * Switches the active API session between one keyed by the license key and the svcid saved at
 * boot. All entry points share two job slots and one supervisor scope on Dispatchers.Default. Each
 * entry point cancels the jobs it replaces before doing its own work. switchToServiceSession
 * starts a session for the license key, waits the inactive lifetime, then calls itself again,
 * repeating until cancelled. The switching paths need boot params saved earlier by
 * BootParamsStorage and do nothing without them, and all errors are swallowed.
 */
package vigo.sdk

import android.content.Context
import com.velvinex.domain.Log
import com.velvinex.domain.SessionContentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import vigo.sdk.content.ServiceToContentTypeBinding
import vigo.sdk.transporttest.TransportTestServiceConfigRepository

class SessionSwitcher {
    companion object {
        /**
         * Each slot holds the most recently launched job, which the other entry points cancel.
         */
        private var switchToServiceSessionJob: Job? = null
        private var switchToSingleSessionJob: Job? = null
        /**
         * SupervisorJob stops one failed child from cancelling the scope and the other jobs.
         */
        private val sessionSwitcherScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
        /**
         * Lazy, so config.context must be set before the first service session.
         */
        internal val licenseKeyProvider by lazy { LicenseKeyProvider(config.context.applicationContext) }

        fun switchToServiceSession(ctx: Context) {
            Log.d("Service session start.")
            switchToSingleSessionJob?.cancel()
            switchToServiceSessionJob = sessionSwitcherScope.launch {
                try {
                    // Without a license key the loop ends quietly.
                    val svcid = licenseKeyProvider.getLicenseKey() ?: return@launch
                    switchToNewApiSvcId(ctx, svcid)
                    // Falls back to one hour when no transport test config is available
                    val sessionInactiveLifetime =
                        TransportTestServiceConfigRepository.latestConfig?.session_inactive_lifetime
                            ?: 3_600_000L
                    Log.d("Service session: delay: $sessionInactiveLifetime start.")
                    delay(sessionInactiveLifetime)
                    // Calling itself launches a new job and stores it in the slot, so the cycle
                    // continues while this coroutine finishes.
                    switchToServiceSession(ctx)
                } catch (e: Throwable) {
                }
            }
        }

        /**
         * Both jobs are cancelled even when no boot params are saved. In that case the
         * cancellation is the only effect.
         */
        fun switchToDefaultSession(ctx: Context) {
            try {
                switchToServiceSessionJob?.cancel()
                switchToSingleSessionJob?.cancel()
                val savedBootParams =
                    BootParamsStorage(config.storage.sharedPreferences).getSavedBootParams() ?: return
                switchToNewApiSvcId(ctx, savedBootParams.svcid)
            } catch (e: Throwable) {
            }
        }

        fun closeSession() {
            try {
                Log.d("Background close session")
                switchToServiceSessionJob?.cancel()
                switchToSingleSessionJob?.cancel()
                // Change collection is stopped only when an API session with an executor exists.
                VigoSession.apiSession?.apiExecutor?.let {
                    VigoSession.apiSession.collectApiChangesOFF(true)
                }
            } catch (e: Throwable) {
            }
        }

        /**
         * Runs asynchronously, so this returns before the session has changed.
         */
        fun switchToNewApiSvcId(ctx: Context, apiSvcId: String) {
            Log.d("Service session start: $apiSvcId")
            switchToSingleSessionJob = sessionSwitcherScope.launch {
                try {
                    val savedBootParams =
                        BootParamsStorage(config.storage.sharedPreferences).getSavedBootParams() ?: return@launch
                    VigoSession.apiSession?.apiExecutor?.let {
                        Log.d("switchToNewApiSvcId from Background closeSession")
                        VigoSession.apiSession.collectApiChangesOFF(true)
                    }
                    // The existing API session is stopped above before this check. So a svcid
                    // bound to VIDEO or AUDIO leaves no API session running.
                    config.svcidContentTypes.determineType(apiSvcId)?.let { sessionContent ->
                        if (sessionContent == SessionContentType.VIDEO ||
                            sessionContent == SessionContentType.AUDIO) {
                            return@launch
                        }
                    }
                    val session = VigoSession(apiSvcId, savedBootParams.customFields)
                    // Replaces the whole global binding with the single entry apiSvcId → API. A
                    // later saveBootParams would store only this mapping.
                    config.svcidContentTypes = ServiceToContentTypeBinding().apply {
                        register(apiSvcId, SessionContentType.API)
                    }
                    // The saved cid is combined with the current config.addStars, not the saved
                    // flag.
                    VigoSession.init(ctx, savedBootParams.cid, apiSvcId, config.addStars, false)
                    session.collectApiChangesON()
                } catch (e: Throwable) {
                }
            }
        }
    }
}
