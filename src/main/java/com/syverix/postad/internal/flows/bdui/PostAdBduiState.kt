/*
 * Models a server-driven post-ad screen as one sealed hierarchy: a lasting UiState with the action
 * bar, items, load error and bottom controls, and one-off effects that open modals or a currency
 * chooser or close with success.
 */
package com.syverix.postad.internal.flows.bdui

import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.DialogInfo
import com.syverix.bdui.items.domain.Option
import com.syverix.bdui.items.domain.controls.ActionBar
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.bdui.items.domain.howtocontact.ItemContactOption
import com.syverix.models.domain.LoadStepError
import com.aldenex.base.BaseState

/**
 * The isSingleEvent default of true is inherited by every Effect subclass; only UiState passes
 * false.
 */
sealed class PostAdBduiState(
    isSingleEvent: Boolean = true
) : BaseState(isSingleEvent) {

    /**
     * Every field defaults to empty or null, so UiState() is a blank screen with no error.
     */
    data class UiState(
        val actionBar: ActionBar? = null,
        val items: List<ViewTypeItem> = emptyList(),
        val loadError: LoadStepError? = null,
        val bottomControls: List<BottomControl> = emptyList(),
    ) : PostAdBduiState(isSingleEvent = false)

    // Groups the one-time effects of the screen.
    object Effect {

        data class ShowSingleChoiceModal(
            val key: String,
            val value: String?,
            val dialogInfo: DialogInfo,
        ) : PostAdBduiState()

        data class ShowTextInputModal(
            val key: String,
            val value: String?,
            val dialogInfo: DialogInfo,
            val placeholder: String?,
            val button: String,
        ) : PostAdBduiState()

        /**
         * key is private, so callers cannot read it, yet it still takes part in equals, hashCode
         * and toString.
         */
        data class ShowCurrencyChooser(
            private val key: String,
            val currencyId: String?,
            val dialogInfo: DialogInfo,
        ) : PostAdBduiState()

        data class ShowContactOptionSubOptionModal(
            val contactOption: ItemContactOption,
            val subOptions: List<Option>,
        ) : PostAdBduiState()

        data object CloseWithSuccessResult : PostAdBduiState()
    }
}
