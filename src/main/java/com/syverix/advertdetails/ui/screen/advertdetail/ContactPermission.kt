/*
 * Routes a contact action by the permission given for it: run the action, ask the user to sign in,
 * show verification, or do nothing.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import com.syverix.advertdetails.domain.model.advert.PermissionType
import com.aldenex.viewmodel.uiState
import com.aldenex.viewmodel.push

internal fun AdvertDetailViewModel.contactPermission(
    permission: PermissionType,
    onPermitted: () -> Unit,
    isChat: Boolean,
    isCv: Boolean = false,
) {
    when (permission) {
        PermissionType.SHOW_DATA -> {
            onPermitted()
        }
        PermissionType.SHOW_AUTH_DIALOGUE -> {
            // isChat is checked first, so when both flags are true the chat sign-in effect is the
            // one emitted.
            if (isChat) {
                navManager.navigate(AdvertDetailEffect.ShowAuthBeforeChat)
            } else if (isCv) {
                navManager.navigate(AdvertDetailEffect.ShowAuthBeforeSendCV)
            } else {
                navManager.navigate(AdvertDetailEffect.ShowAuthScreen)
            }
        }
        PermissionType.SHOW_VERIFICATION_DIALOGUE -> {
            // Only sets the dialog flag in state; onPermitted is not called on this path.
            push(uiState.copy(showVerificationDialog = true))
        }

        PermissionType.NONE -> Unit
    }
}
