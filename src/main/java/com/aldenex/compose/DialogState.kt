/*
 * Holds a dialog's visibility as Compose state, so reads of isShowing recompose when it changes.
 * The Saver stores only the Boolean, which lets the state survive saved-state restoration.
 */
package com.aldenex.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusManager

class DialogState(initialState: Boolean) {

    companion object {

        fun Saver(): Saver<DialogState, *> = Saver(
            save = { it.showing },
            restore = { DialogState(it) }
        )
    }

    private var showing by mutableStateOf(initialState)

    val isShowing: Boolean
        get() = showing

    fun show() {
        if (showing) return
        showing = true
    }

    fun hide(focusManager: FocusManager? = null) {
        // Focus is cleared even when the dialog is already hidden.
        focusManager?.clearFocus()
        showing = false
    }
}
