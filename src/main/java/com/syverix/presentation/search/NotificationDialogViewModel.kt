/*
 * Supplies the injected UIStateManager for NotificationDialogState to satisfy WithUIStateManager.
 * The class adds nothing else.
 */
package com.syverix.presentation.search

import androidx.lifecycle.ViewModel

import com.syverix.core.UIStateManager
import com.syverix.core.WithUIStateManager

import javax.inject.Inject

class NotificationDialogViewModel @Inject constructor(
    override val uiStateM: UIStateManager<NotificationDialogState>
) : ViewModel(), WithUIStateManager<NotificationDialogState> {

}
