/*
 * Drives one post-ad step that hands location picking to a separate flow. On view creation it
 * loads the step's form from the repository and keeps the location payload. It then emits a
 * StartFlow effect built from that payload. When the flow returns a result, the selection and
 * coordinates are sent as the step's value under the payload's key; a cancel navigates back. The
 * private mappers at the end convert domain models into flow arguments, and flow coordinates into
 * remote coordinates.
 */
package com.syverix.postad.internal.flows.location

import com.syverix.postad.internal.flows.handleFlowNextAction
import com.syverix.postad.internal.models.data.CoordinatesRemote
import com.syverix.postad.internal.models.data.LocationValidationRemote
import com.syverix.postad.internal.models.domain.Coordinates
import com.syverix.postad.internal.models.domain.Location
import com.syverix.postad.internal.models.domain.LocationPayload
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.postad.internal.repositories.PostAdRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory
import com.aldenex.base.NavigationCommand
import com.aldenex.core.extensions.orDefault
import com.aldenex.extensions.launch
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class LocationFlowViewModel @AssistedInject constructor(
    @Assisted private val stepInfo: PostAdNextStepInfo,
    private val repository: PostAdRepository,
    private val resources: ResourcesProvider
) : BaseViewModel<LocationFlowEvent, LocationFlowState>() {

    /**
     * Set only by loadStep and read by handleNextStep, so a result has an effect only after the
     * form has loaded with a location payload.
     */
    private var locationPayload: LocationPayload? = null
    /**
     * Starts with isLoading = true and is updated only through updateUiState, so
     * getDefaultScreenState returns the latest stored state.
     */
    private var uiState: LocationFlowState.UiState = LocationFlowState.UiState(isLoading = true)

    override fun processUIEvent(event: LocationFlowEvent) {
        when (event) {
            is LocationFlowEvent.OnViewCreated -> loadStep()
            is LocationFlowEvent.SuccessResult -> handleNextStep(result = event.result)
            LocationFlowEvent.CancelResult -> navigate(NavigationCommand.Back)
        }
    }

    override fun getDefaultScreenState(): LocationFlowState = uiState

    private fun handleNextStep(result: LocationFlowResult) {
        // If no payload has been loaded, the result is silently dropped.
        locationPayload?.let {
            // Sends one entry: the payload's valueKey maps to the selected location id plus the
            // optional coordinates in remote form.
            handleFlowNextAction(
                stepInfo = stepInfo,
                postAdRepository = repository,
                values = mutableMapOf(
                    it.valueKey to LocationValidationRemote(
                        locationId = result.selection.id,
                        coordinates = result.coordinates?.toRemote()
                    )
                ),
                navigate = ::navigate,
            )
        }
    }

    private fun loadStep() {
        // On error, loading is cleared.
        launch(onError = { updateUiState { copy(isLoading = false) } }) {
            // This copy is emitted but not stored, so the uiState field keeps its earlier value.
            sendStateToUi(uiState.copy(isLoading = true))
            // If the form has no flow or no location payload, no effect is sent and isLoading is
            // not cleared here.
            repository.getForm(stepInfo.step).flow?.locationPayload?.let { config ->
                locationPayload = config
                // The payload is stored before the effect is sent, so a result coming back from
                // the flow can find its valueKey.
                sendStateToUi(
                    LocationFlowState.Effect.StartFlow(
                        config.toArgs()
                    )
                )
                updateUiState { copy(isLoading = false) }
            }
        }
    }

    /**
     * Applies the transform to the stored state, saves the outcome and emits it, keeping the field
     * and the UI in step.
     */
    private fun updateUiState(transform: LocationFlowState.UiState.() -> LocationFlowState.UiState) {
        uiState = uiState.transform()
        sendStateToUi(uiState)
    }

    @AssistedFactory
    internal interface Factory : BaseViewModelFactory<PostAdNextStepInfo, LocationFlowViewModel>
}

private fun LocationPayload.toArgs(): LocationFlowArgs = LocationFlowArgs(
    rubricId = rubricId,
    isHasGeoPointFeature = isHasGeoPointFeature,
    initialCoordinates = coordinates?.toArgs(),
    initialSelection = location?.toArgs(),
    meta = meta,
)

/**
 * zoom goes through orDefault(0.0) here and in toRemote.
 */
private fun Coordinates.toArgs(): FlowCoordinates = FlowCoordinates(
    latitude = latitude,
    longitude = longitude,
    zoom = zoom.orDefault(0.0)
)

private fun FlowCoordinates.toRemote(): CoordinatesRemote = CoordinatesRemote(
    latitude = latitude,
    longitude = longitude,
    zoom = zoom.orDefault(0.0)
)

/**
 * isFinal and level go through orDefault(), and nested coordinates are mapped only when present.
 */
private fun Location.toArgs(): LocationSelection = LocationSelection(
    id = id,
    name = name,
    slug = slug,
    parentId = parentId,
    isFinal = isFinal.orDefault(),
    displayName = displayName,
    level = level.orDefault(),
    coordinates = coordinates?.toArgs()
)
