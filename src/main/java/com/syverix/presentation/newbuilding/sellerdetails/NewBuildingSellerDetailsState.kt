/*
 * Holds the seller details screen's lasting UI state, with the logo and contact rows, and a
 * one-off effect that opens email sending for an agent.
 */
package com.syverix.presentation.newbuilding.sellerdetails

import com.aldenex.base.BaseState

sealed class NewBuildingSellerDetailsState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    /**
     * Passes false to BaseState, while ShowEmailSending keeps the default true.
     */
    data class UiState(
        val logo: String,
        val logoColor: String,
        val contactItems: List<SellerContactItem> = emptyList()
    ) : NewBuildingSellerDetailsState(false) {
        companion object {
            val DEFAULT = UiState(logo = "", logoColor = "")
        }
    }

    sealed class Effect {
        data class ShowEmailSending(
            val name: String,
            val email: String,
            val agentId: Long
        ) : NewBuildingSellerDetailsState()
    }
}
