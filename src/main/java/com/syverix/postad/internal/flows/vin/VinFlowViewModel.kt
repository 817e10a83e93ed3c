/*
 * Drives the VIN step. On view creation it fetches the step form, stores its VIN payload and emits
 * a one-shot StartFlow effect with that payload's documents. A success result turns the returned
 * front and back document ids into a value map keyed by the stored payload's value key and hands
 * it to handleFlowNextAction. A cancel result navigates back. Results that arrive before a payload
 * is stored are ignored.
 */
package com.syverix.postad.internal.flows.vin

import android.util.Log
import com.syverix.postad.internal.flows.handleFlowNextAction
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.postad.internal.models.domain.VinDocuments
import com.syverix.postad.internal.models.domain.VinPayload
import com.syverix.postad.internal.repositories.PostAdRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory
import com.aldenex.base.NavigationCommand
import com.aldenex.extensions.launch

class VinFlowViewModel(
    private val stepInfo: PostAdNextStepInfo,
    private val repository: PostAdRepository,
    private val resources: ResourcesProvider
) : BaseViewModel<VinFlowEvent, VinFlowState>() {

    interface Factory : BaseViewModelFactory<PostAdNextStepInfo, VinFlowViewModel>

    /**
     * Set only by loadStep. It stays null until a form with a VIN payload has been loaded.
     */
    private var vinPayload: VinPayload? = null
    private var uiState: VinFlowState.UiState = VinFlowState.UiState(isLoading = true)

    override fun processUIEvent(event: VinFlowEvent) {
        when (event) {
            is VinFlowEvent.OnViewCreated -> loadStep()
            is VinFlowEvent.SuccessResult -> handleResult(event.payload)
            is VinFlowEvent.CancelResult -> handleCancel()
        }
    }

    override fun getDefaultScreenState() = uiState

    private fun loadStep() = launch(
        onError = {
            Log.e("TAG", "Vin flow error = ${it.localizedMessage}", it)
        }
    ) {
        sendStateToUi(uiState.copy(isLoading = true))
        val step = repository.getForm(stepInfo.step)
        // If the form has no flow or no VIN payload, the coroutine stops here and the last state
        // sent keeps isLoading true.
        val payload = step.flow?.vinPayload ?: return@launch
        vinPayload = payload
        sendStateToUi(VinFlowState.Effect.StartFlow(payload.documents))
        // The field is updated before sending, so getDefaultScreenState afterwards returns the
        // loaded state.
        uiState = uiState.copy(isLoading = false)
        sendStateToUi(uiState)
    }

    private fun handleResult(payload: VinDocuments) {
        // Missing sides are dropped, so a result with only a front document yields a one-element
        // list.
        val documentIds = mutableListOf(payload.front?.documentId, payload.back?.documentId)
            .filterNotNull()
        val vinPayload = vinPayload ?: return
        handleFlowNextAction(
            stepInfo = stepInfo,
            postAdRepository = repository,
            values = mutableMapOf(vinPayload.valueKey to documentIds),
            navigate = { navigate(it) }
        )
    }

    private fun handleCancel() {
        navigate(NavigationCommand.Back)
    }
}
