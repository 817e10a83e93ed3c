/*
 * Records whether the notification dialog is visible, hidden by default.
 */
package com.syverix.presentation.search

import javax.inject.Inject

data class NotificationDialogState @Inject constructor(
    private val isVisible: Boolean = false,
)
