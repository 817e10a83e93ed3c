/*
 * Single-method callback that a caller implements to handle a back press.
 */
package com.aldenex.base

internal fun interface OnBackPressedListener {

    fun onBackPressed()
}
