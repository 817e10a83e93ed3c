/*
 * Builds a view model of type T that needs no input.
 */
package com.aldenex.base

import androidx.lifecycle.ViewModel

interface SimpleViewModelFactory<T : ViewModel> {

    fun create(): T
}
