/*
 * The sealed hierarchy lists every user action and launcher result that the final step screen
 * sends to PostAdFinalStepBduiViewModel.processUIEvent. The fragment builds several of them in its
 * modal and activity-result callbacks. It also passes processUIEvent as onEvent to the Compose
 * screen.
 */
package com.syverix.postad.internal.flows.finalstep

import android.net.Uri
import com.syverix.bdui.items.domain.Option
import com.syverix.bdui.items.domain.PriceAttribute
import com.syverix.bdui.items.domain.StepInfo
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.bdui.items.domain.howtocontact.ItemContactOption
import com.syverix.bdui.items.domain.items.ItemTextArea

internal sealed class PostAdFinalStepBduiEvent {
    data object CameraSourceSelected : PostAdFinalStepBduiEvent()

    /**
     * Sent after the runtime permission request is granted, or after the user returns from app
     * settings with the camera permission granted.
     */
    data object CameraPermissionGranted : PostAdFinalStepBduiEvent()

    data class VideoSelected(val uri: Uri) : PostAdFinalStepBduiEvent()

    /**
     * Carries no uri, because the capture target was supplied earlier by the OpenCamera effect;
     * sent only when capture reports success.
     */
    data object VideoFromCameraSelected : PostAdFinalStepBduiEvent()

    /**
     * Used for both the text and the number input modals, keyed by the field key.
     */
    data class TextAreaTextInputChanging(val key: String, val value: String) : PostAdFinalStepBduiEvent()

    data object RemoveVideo : PostAdFinalStepBduiEvent()

    data object ChangeVideo : PostAdFinalStepBduiEvent()

    data class PlayVideo(private val url: String) : PostAdFinalStepBduiEvent()

    data class SubOptionSelected(val option: ItemContactOption, val value: Option) : PostAdFinalStepBduiEvent()

    data class ContactOptionSubOptionSelection(val option: ItemContactOption, val subOptions: List<Option>) :
        PostAdFinalStepBduiEvent()

    data object OnBackClick : PostAdFinalStepBduiEvent()

    data class OnTextAreaClickAction(val item: ItemTextArea) : PostAdFinalStepBduiEvent()

    data object OnRetryLoading : PostAdFinalStepBduiEvent()

    data class OnFlowClickAction(val stepInfo: StepInfo) : PostAdFinalStepBduiEvent()

    /**
     * currencyId may be null when the price modal returns no currency.
     */
    class CurrencyChanged(
        val key: String,
        val value: String,
        val currencyId: String?,
        val attributes: List<PriceAttribute>,
    ) : PostAdFinalStepBduiEvent()

    /**
     * The fragment sends the chosen option's label here, not its key.
     */
    data class SingleChoiceSelected(val key: String, val value: String) : PostAdFinalStepBduiEvent()

    data class ContactOptionChanged(val option: ItemContactOption, val isSelected: Boolean) : PostAdFinalStepBduiEvent()

    /**
     * values holds the dialog payload's options whose ids were picked, in payload order.
     */
    data class MultiChoiceSelected(val key: String, val values: List<Option>) : PostAdFinalStepBduiEvent()

    data class ControlClick(val control: BottomControl) : PostAdFinalStepBduiEvent()
}
