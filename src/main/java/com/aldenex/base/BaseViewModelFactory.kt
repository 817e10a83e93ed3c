/*
 * Builds a view model of type VM from one input value of type DATA.
 */
package com.aldenex.base

import androidx.lifecycle.ViewModel

interface BaseViewModelFactory<DATA, VM : ViewModel> {

    fun create(data: DATA): VM
}
