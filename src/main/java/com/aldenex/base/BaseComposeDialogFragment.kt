package com.aldenex.base

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import com.aldenex.extensions.repeatableCollect

/**
 * The dialog counterpart of [BaseComposeFragment]: the subclass builds its own Compose view, and
 * its view model's effects and states reach handleState while the dialog is STARTED.
 */
abstract class BaseComposeDialogFragment<STATE : BaseState, out VM : BaseViewModel<*, *>> :
    DialogFragment() {

    protected abstract val viewModel: VM

    protected abstract fun handleState(state: STATE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        repeatableCollect(this, Lifecycle.State.STARTED, viewModel.provideEffect()) {
            @Suppress("UNCHECKED_CAST")
            handleState(it as STATE)
        }
        repeatableCollect(this, Lifecycle.State.STARTED, viewModel.provideState()) {
            @Suppress("UNCHECKED_CAST")
            handleState(it as STATE)
        }
    }
}
