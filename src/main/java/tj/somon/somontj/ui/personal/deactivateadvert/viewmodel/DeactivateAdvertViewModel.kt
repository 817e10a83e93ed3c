/*
 * Builds the reason form of the hide-or-delete sheet as a Groupie item list and sends the chosen
 * action. updateUiState is the one path that rebuilds content and pushes it, and both the
 * ShowContent event and each radio choice go through it. The comment field writes into uiState
 * without a rebuild. deactivate reads the stored reason and comment, sends loading states around
 * the request, and sends one effect when the request ends.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.viewmodel

import com.aldenex.base.BaseViewModel
import com.xwray.groupie.Group
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import net.syverix.jacars.R
import tj.somon.somontj.Application
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.ui.personal.deactivateadvert.DeactivateAdvertMapper
import tj.somon.somontj.ui.personal.deactivateadvert.view.ButtonItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateAdvertEvent
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateAdvertState
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateAdvertState.UiState
import tj.somon.somontj.ui.personal.deactivateadvert.view.RadioGroupItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.SpaceItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.TextFieldItem
import tj.somon.somontj.ui.personal.detail.RemoveType.Companion.isRemoveType

/**
 * First step of hiding or deleting one's advert: the user picks a reason (and, for "other reason",
 * writes it), then the advert is hidden (toggle_active) or deleted (to_remove) with that reason.
 * When the server answers a hidden advert with a survey, the survey's path goes on to the next step.
 */
class DeactivateAdvertViewModel @AssistedInject constructor(
    private val advertInteractor: AdvertInteractor,
    @Assisted private val advertId: Int,
    @Assisted private val removeType: String,
) : BaseViewModel<DeactivateAdvertEvent, DeactivateAdvertState>() {

    /**
     * advertId and removeType are given by the caller when the view model is created; the
     * interactor comes from Dagger.
     */
    @AssistedFactory
    interface Factory {
        fun create(advertId: Int, removeType: String): DeactivateAdvertViewModel
    }

    /**
     * The latest state. Every callback copies from this field rather than from the state its items
     * were built from, so a comment typed earlier survives a change of reason.
     */
    private var uiState = UiState()

    override fun processUIEvent(event: DeactivateAdvertEvent) {
        when (event) {
            DeactivateAdvertEvent.ShowContent -> updateUiState(uiState)
        }
    }

    private fun updateUiState(state: UiState) {
        // Content is rebuilt from the new state before it is stored, so uiState always holds items
        // that match its reasonCode.
        uiState = state.copy(content = buildItems(state))
        sendStateToUi(uiState)
    }

    private fun buildItems(state: UiState): List<Group> {
        val items = mutableListOf<Group>(
            SpaceItem(R.dimen.size_4x),
            RadioGroupItem(DeactivateAdvertMapper.buildRadioButtons()) { code ->
                updateUiState(uiState.copy(reasonCode = code))
            }.selectOtherReason(state.reasonCode == OTHER_REASON),
        )
        // Picking code 4 adds the comment field, and picking any other code rebuilds the list
        // without it. The field's callback only stores the text and sends nothing, so typing does
        // not rebuild the list and rebind the field.
        if (state.reasonCode == OTHER_REASON) {
            items += TextFieldItem(placeholder = Application.instance.getString(R.string.remove_sale_comment_hint), text = "") { comment ->
                uiState = uiState.copy(reasonComment = comment)
            }
        }
        items += SpaceItem(R.dimen.size_4x)
        // The label reads postponed deletion for a remove type and hide otherwise. The click goes
        // to deactivate in both cases.
        items += ButtonItem(
            text = if (removeType.isRemoveType()) R.string.personal_advert_btn_postponed_deletion else R.string.personal_advert_btn_hide,
            isPrimary = true,
            onClick = ::deactivate
        )
        items += SpaceItem(R.dimen.size_4x)
        return items
    }

    private fun deactivate() {
        // Example: reason 4 with a blank comment sends null, and reason 2 with a comment typed
        // earlier also sends null. Only reason 4 with non-blank text sends the text.
        val comment = uiState.reasonComment.takeIf { uiState.reasonCode == OTHER_REASON && it.isNotBlank() }
        // Both branches map to a path string. Removal always yields an empty one and so ends in
        // Dismiss, while hiding yields the survey path, with a missing path turned into an empty
        // string.
        val request: Single<String> = if (removeType.isRemoveType()) {
            advertInteractor.removeAd(advertId, uiState.reasonCode, comment).map { "" }
        } else {
            advertInteractor.activateAd(advertId, uiState.reasonCode, comment).map { it.surveyApiUrl.orEmpty() }
        }
        // The loading states are copies sent to the UI only; uiState itself keeps its isLoading.
        // doFinally runs after onSuccess or onError, so the UI receives the effect before the
        // isLoading = false state.
        request
            .doOnSubscribe { sendStateToUi(uiState.copy(isLoading = true)) }
            .doFinally { sendStateToUi(uiState.copy(isLoading = false)) }
            .subscribeBy(
                onSuccess = { path ->
                    sendStateToUi(
                        if (path.isEmpty()) DeactivateAdvertState.Effect.Dismiss
                        else DeactivateAdvertState.Effect.ShowNextStep(path)
                    )
                },
                onError = { sendStateToUi(DeactivateAdvertState.Effect.LoadingError) }
            )
            .connect()
    }

    /**
     * Until ShowContent arrives this is the initial UiState, whose content buildItems has not yet
     * built.
     */
    override fun getDefaultScreenState(): DeactivateAdvertState = uiState

    private companion object {
        /** The id of "other reason" among DeactivateAdvertMapper's radio buttons. */
        const val OTHER_REASON = 4
    }
}
