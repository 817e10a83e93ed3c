package com.aldenex.extensions

import android.view.View
import com.aldenex.helper.SingleClickListener
import com.aldenex.insets.addSystemBottomPadding as addBottomInsetPadding
import com.aldenex.insets.addSystemTopPadding as addTopInsetPadding

/**
 * Clicks that come within delay ms of the last accepted one are dropped.
 */
fun View.setSingleOnClickListener(delay: Int = 2000, onSingleClick: (View) -> Unit) {
    setOnClickListener(SingleClickListener(delay, onSingleClick))
}

/**
 * Adds the status bar height to this view's top padding.
 */
fun View.addSystemTopPadding(consume: Boolean = false) {
    addTopInsetPadding(this, consume)
}

/**
 * Adds the navigation bar height to this view's bottom padding.
 */
fun View.addSystemBottomPadding(consume: Boolean = false) {
    addBottomInsetPadding(this, consume)
}
