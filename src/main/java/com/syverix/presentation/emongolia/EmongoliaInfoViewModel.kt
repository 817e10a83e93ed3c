/*
 * Holds the Emongolia info screen state and its one-shot effects. Construction pushes the sign-in
 * based flag and the verification message at once, then a coroutine replaces that first state
 * field with a value based on the user settings. linkUser sends either a login request or a
 * fetched redirect URL, and the screen collects these effects through provideEffect.
 */
package com.syverix.presentation.emongolia

import androidx.lifecycle.ViewModel

import com.syverix.core.UIStateManager
import com.syverix.core.WithUIStateManager
import com.syverix.core.getUiState
import com.syverix.core.push
import com.syverix.repository.emongolia.EmongoliaRepository
import com.aldenex.extensions.launch

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

import tj.somon.somontj.domain.settings.repository.SettingsRepository
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.system.PrefManager

class EmongoliaInfoViewModel(
    override val uiStateM: UIStateManager<EmongoliaInfoState>,
    private val emongoliaRepository: EmongoliaRepository,
    private val settingsRepository: SettingsRepository,
    private val prefManager: PrefManager,
    private val info: EmongoliaInfo
) : ViewModel(),
    WithUIStateManager<EmongoliaInfoState> {

    init {
        push(
            getUiState().copy(
                prefManager.isSingIn.not(),
                info.verificationMessage
            )
        )
        launch {
            // Until this suspending call returns, the screen shows the value pushed above. For
            // example, a signed-out user first gets true, then gets true if Emongolia is enabled
            // and not authorized, and false otherwise.
            val settings = settingsRepository.userSettings(false)
            // Only the link button visibility changes; the text stays as it is
            push(
                getUiState().copy(
                    settings.isEmongoliaEnable &&
                            !settings.isEmongoliaAuthorized
                )
            )
        }
    }

    /**
     * Property delegates and init blocks run in declaration order, so init must not touch this
     * channel. A default Channel has no buffer, so send suspends until a collector receives the
     * effect.
     */
    private val screenEffectFlow by lazy { Channel<EmongoliaEffect>() }

    fun provideEffect(): Flow<EmongoliaEffect> {
        return screenEffectFlow.receiveAsFlow()
    }

    fun linkUser() {
        launch(onError = {}) {
            // Signed-out users get OpenLogin, and no redirect URL is requested.
            if (prefManager.isSingIn.not()) {
                screenEffectFlow.send(EmongoliaEffect.OpenLogin())
                return@launch
            }
            val url = emongoliaRepository.getAuthRedirectUrl()
            screenEffectFlow.send(EmongoliaEffect.OpenLink(redirectUrl = url))
        }
    }

    interface Factory {
        fun create(emongolia: EmongoliaInfo): EmongoliaInfoViewModel
    }

}
