/*
 * Models the final post-ad step screen as one long-lived UiState plus a set of one-shot effects,
 * all passed through BaseState. UiState sets isSingleEvent to false, while every effect keeps the
 * default true. The effects carry the data for closing with success, opening the camera, picking a
 * video source, showing an exit dialog, or showing one of several input and choice modals.
 */
package com.syverix.postad.internal.flows.finalstep

import android.net.Uri
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.DialogInfo
import com.syverix.bdui.items.domain.Option
import com.syverix.bdui.items.domain.controls.ActionBar
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.bdui.items.domain.howtocontact.ItemContactOption
import com.syverix.models.domain.LoadStepError
import com.aldenex.base.BaseState
import com.aldenex.picker.MediaSource

/**
 * The flag defaults to true, so any subclass that leaves it out counts as a single event.
 */
internal sealed class PostAdFinalStepBduiState(isSingleEvent: Boolean = true) :
    BaseState(isSingleEvent) {
    /**
     * Every field defaults to null or an empty list, so UiState() describes a blank screen with no
     * error.
     */
    data class UiState(
        val actionBar: ActionBar? = null,
        val items: List<ViewTypeItem> = emptyList(),
        val loadError: LoadStepError? = null,
        val bottomControls: List<BottomControl> = emptyList(),
    ) : PostAdFinalStepBduiState(isSingleEvent = false)

    // One-shot events, delivered as single events
    object Effect {
        /**
         * Has no payload. As a data object it has one instance and a readable toString.
         */
        data object CloseWithSuccessResult :
            PostAdFinalStepBduiState()

        data class OpenCamera(
            val videoUri: Uri,
        ) : PostAdFinalStepBduiState()

        data class ShowContactOptionSubOptionModal(
            val contactOption: ItemContactOption,
            val subOptions: List<Option>,
        ) : PostAdFinalStepBduiState()

        /**
         * Has the same five fields as ShowInputInputModal and ShowTextInputModal. value and
         * placeholder may be null, but button may not.
         */
        data class ShowCurrencyModal(
            val key: String,
            val value: String?,
            val dialogInfo: DialogInfo,
            val placeholder: String?,
            val button: String,
        ) : PostAdFinalStepBduiState()

        data class ShowExitDialog(
            val title: String,
            val message: String,
            val positiveButtonText: String,
            val negativeButtonText: String,
        ) : PostAdFinalStepBduiState()

        data class ShowInputInputModal(
            val key: String,
            val value: String?,
            val dialogInfo: DialogInfo,
            val placeholder: String?,
            val button: String,
        ) : PostAdFinalStepBduiState()

        /**
         * Unlike the input modals, it carries a list of Option values and has no placeholder.
         */
        data class ShowMultiChoiceModal(
            val key: String,
            val values: List<Option>,
            val dialogInfo: DialogInfo,
            val button: String,
        ) : PostAdFinalStepBduiState()

        /**
         * This is the only modal here without a button text.
         */
        data class ShowSingleChoiceModal(
            val key: String,
            val value: String?,
            val dialogInfo: DialogInfo,
        ) : PostAdFinalStepBduiState()

        data class ShowTextInputModal(
            val key: String,
            val value: String?,
            val dialogInfo: DialogInfo,
            val placeholder: String?,
            val button: String,
        ) : PostAdFinalStepBduiState()

        data class ShowVideoSourcePicker(
            val sources: List<MediaSource>,
        ) :
            PostAdFinalStepBduiState()
    }
}
