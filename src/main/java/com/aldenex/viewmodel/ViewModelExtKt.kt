/*
 * Returns a lambda that, when invoked, makes the view model dispose this subscription when
 * cleared.
 */
package com.aldenex.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable

fun Disposable.runInScope(viewModel: ViewModel): () -> Unit {
    return { viewModel.addCloseable(AutoCloseable { this.dispose() }) }
}
