package com.aldenex.insets

import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.lang.ref.WeakReference
import java.util.WeakHashMap

private val recordedPaddings = WeakHashMap<View, InitialPadding>()
private val recordedMargins = WeakHashMap<View, InitialMargin>()
private val sideListeners = WeakHashMap<View, WeakReference<MutableMap<String, OnApplyWindowInsetsListener>>>()

/**
 * A view holds one insets listener, so each side's listener is kept (a later one for the same side
 * replaces it) and the view's listener runs them in turn: root's bottom padding keeps its top one.
 * Only the view's own listener holds them, so the map keeps no view alive.
 */
private fun View.setSideInsetsListener(side: String, listener: OnApplyWindowInsetsListener) {
    val listeners = sideListeners[this]?.get()
        ?: linkedMapOf<String, OnApplyWindowInsetsListener>().also { sideListeners[this] = WeakReference(it) }
    listeners[side] = listener
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        listeners.values.fold(insets) { passed, each -> each.onApplyWindowInsets(view, passed) }
    }
}

/** Capture initial paddings once per view. */
private fun View.recordInitialPadding(): InitialPadding =
    recordedPaddings.getOrPut(this) {
        InitialPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

/** Capture initial margins (0 when the view has no margin layout params). */
private fun View.recordInitialMargin(): InitialMargin = recordedMargins.getOrPut(this) {
    val lp = layoutParams as? ViewGroup.MarginLayoutParams
    InitialMargin(
        lp?.leftMargin ?: 0,
        lp?.topMargin ?: 0,
        lp?.rightMargin ?: 0,
        lp?.bottomMargin ?: 0
    )
}

/** If the view isn't attached yet, wait until it is, then request insets. */
fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removed first so the request fires only on the first attach.
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }
            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
}

fun View.addSystemTopPadding(target: View, consume: Boolean) {
    // Captured once, outside the listener, so repeated inset passes don't accumulate. Padding 8
    // plus inset 24 stays 32 on every pass, not 56.
    val initialPadding = target.recordInitialPadding()
    setSideInsetsListener("top") { _, insets ->
        val statusBarInset = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        target.setPadding(
            target.paddingLeft,
            initialPadding.t + statusBarInset.top,
            target.paddingRight,
            target.paddingBottom
        )
        // Consuming zeroes status-bar insets for views dispatched after this one. Otherwise they
        // pass on unchanged.
        if (consume) {
            WindowInsetsCompat.Builder(insets)
                .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.NONE)
                .build()
        } else insets
    }
    // Insets are dispatched only to attached views, so the request waits for attachment.
    requestApplyInsetsWhenAttached()
}

fun View.addSystemBottomPadding(target: View, consume: Boolean) {
    val initialPadding = target.recordInitialPadding()
    setSideInsetsListener("bottom") { _, insets ->
        val navInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        target.setPadding(
            target.paddingLeft,
            target.paddingTop,
            target.paddingRight,
            initialPadding.b + navInset.bottom
        )
        if (consume) {
            WindowInsetsCompat.Builder(insets)
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.NONE)
                .build()
        } else insets
    }
    requestApplyInsetsWhenAttached()
}

fun View.addSystemTopMargin(consume: Boolean) {
    val initialMargins = recordInitialMargin()
    setSideInsetsListener("topMargin") { view, insets ->
        val statusBarInset = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        // Requires MarginLayoutParams; the cast throws ClassCastException otherwise.
        val mlp = view.layoutParams as ViewGroup.MarginLayoutParams
        mlp.topMargin = initialMargins.t + statusBarInset.top
        // Reassigning layoutParams requests a layout so the new margin takes effect.
        view.layoutParams = mlp
        if (consume) {
            WindowInsetsCompat.Builder(insets)
                .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.NONE)
                .build()
        } else insets
    }
    requestApplyInsetsWhenAttached()
}
