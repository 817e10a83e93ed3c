/*
 * Turns a link request into a one-shot screen effect. Signed-out users get OpenLogin, and
 * signed-in users get OpenLink carrying the redirect URL fetched from the repository. The screen
 * collects these effects through provideEffect.
 */
package com.syverix.presentation.emongolia

import androidx.lifecycle.ViewModel

import com.syverix.core.UIStateManager
import com.syverix.core.WithUIStateManager
import com.syverix.repository.emongolia.EmongoliaRepository
import com.aldenex.extensions.launch

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

import tj.somon.somontj.model.system.PrefManager

class EmongoliaAuthViewModel @AssistedInject constructor(
    override val uiStateM: UIStateManager<EmongoliaAuthState>,
    private val emongoliaRepository: EmongoliaRepository,
    private val prefManager: PrefManager
) : ViewModel(), WithUIStateManager<EmongoliaAuthState> {

    /**
     * Channel() with no capacity has no buffer, so send suspends until a collector takes the
     * effect, and receiveAsFlow hands each effect to only one collector.
     */
    private val screenEffectFlow by lazy { Channel<EmongoliaEffect>() }
    fun provideEffect(): Flow<EmongoliaEffect> = screenEffectFlow.receiveAsFlow()

    fun linkUser() {
        launch(onError = {
        }) {
            if (!prefManager.isSingIn) {
                screenEffectFlow.send(EmongoliaEffect.OpenLogin())
                // Returning here means no redirect URL is requested without sign-in.
                return@launch
            }
            val redirectUrl = emongoliaRepository.getAuthRedirectUrl()
            screenEffectFlow.send(EmongoliaEffect.OpenLink(redirectUrl))
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(): EmongoliaAuthViewModel
    }

}
