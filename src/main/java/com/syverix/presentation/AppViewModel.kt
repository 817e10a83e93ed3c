/*
 * Polls every five seconds, after a first five-second wait, and runs emongoliaAuth while the user
 * is signed in but not marked Emongolia-authorized in prefs. emongoliaAuth checks the build flag,
 * the remote settings and a days-based interval since the stored last check. It then loads user
 * settings and may store the time and send OpenEmongoliaAuth through actionM. isCheckingEmongolia
 * keeps checks from overlapping.
 */
package com.syverix.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.core.ActionManager
import com.syverix.core.WithActionManager
import com.syverix.core.send
import com.aldenex.extensions.launch
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tj.somon.somontj.BuildConfig
import tj.somon.somontj.domain.settings.repository.SettingsRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.retrofit.response.ApiSetting
import tj.somon.somontj.retrofit.response.UserSettings

class AppViewModel(
    private val settingsRepository: SettingsRepository,
    private val prefManager: PrefManager,
    override val actionM: ActionManager<Action>,
) : ViewModel(), WithActionManager<Action> {

    /**
     * Set before launching and cleared only in finallyBlock, so every early return still frees it.
     */
    private var isCheckingEmongolia = false

    init {
        startEmongoliaCheck()
    }

    private fun startEmongoliaCheck() {
        // The loop lives in viewModelScope, so it ends when the view model is cleared.
        viewModelScope.launch {
            delay(5.seconds)
            while (true) {
                if (prefManager.isSingIn && !prefManager.isEmongoliaAuthorized()) {
                    emongoliaAuth()
                }
                delay(5.seconds)
            }
        }
    }


    fun emongoliaAuth() {
        if (isCheckingEmongolia) return
        isCheckingEmongolia = true

        // Example: with repeatAuthInterval 7 and a last check 8 days ago, the check goes on; 6
        // days ago it returns.
        launch(
            block = {
                if (!BuildConfig.EMONGOLIA_ENABLED) return@launch

                val apiSettings: ApiSetting = settingsRepository.apiSettings()
                val emongoliaSettings = apiSettings.emongolia ?: return@launch

                val interval = emongoliaSettings.repeatAuthInterval
                val lastCheck = prefManager.lastEmongoliaCheck()
                val diffTime = (System.currentTimeMillis() - lastCheck).milliseconds

                val isTime = diffTime > interval.days
                val isSignIn = prefManager.isSingIn
                val isEnable = emongoliaSettings.isEnabled

                if (!isTime || !isSignIn || !isEnable) return@launch

                val userSettings: UserSettings = settingsRepository.userSettings(skipCache = false)

                if (userSettings.isEmongoliaEnable && !userSettings.isEmongoliaAuthorized) {
                    // Stamping now restarts the interval, so the next poll five seconds later
                    // stops at the time check unless the interval is zero.
                    prefManager.setEmongoliaCheck(System.currentTimeMillis())
                    send(Action.OpenEmongoliaAuth)
                }
            },
            finallyBlock = { isCheckingEmongolia = false }, // важно: сбрасываем флаг всегда
        )
    }

    /**
     * create takes no arguments, so the implementation must supply the constructor dependencies.
     */
    interface Factory {
        fun create(): AppViewModel
    }
}
