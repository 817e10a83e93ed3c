/*
 * Lifecycle observer that, while the fragment is resumed, makes its activity's status bar
 * transparent, can set the icon appearance, and registers window-inset padding or margin on the
 * given views. On pause it puts back the status bar color and icon appearance saved on the first
 * resume.
 */
package com.aldenex.insets

import android.view.View

import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class EdgeToEdgeObserver(
    private val fragment: Fragment,
    private val root: View,
    private val toolbarForTopInset: View?,
    private val consumeTopInset: Boolean,
    private val consumeBottomInset: Boolean,
    private val lightStatusBarIcons: Boolean?
) : DefaultLifecycleObserver {

    /**
     * Stays null until the first onResume, which marks that the window's own values have not been
     * captured yet.
     */
    private var savedStatusBarColor: Int? = null
    private var savedLightStatus: Boolean? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        val window = fragment.requireActivity().window

        val controller = WindowInsetsControllerCompat(window, window.decorView)

        // Saving only once keeps a later resume from capturing the transparent color set below.
        if (savedStatusBarColor == null) {
            savedStatusBarColor = window.statusBarColor
            savedLightStatus = controller.isAppearanceLightStatusBars
        }

        // Transparent status bar
        window.statusBarColor = 0

        // Drive light/dark on demand (true=dark icons, false=light icons)
        lightStatusBarIcons?.let { controller.isAppearanceLightStatusBars = it }

        // Apply inset policy
        if (toolbarForTopInset != null) {
            // With a toolbar, the status-bar inset becomes the toolbar's top margin instead of
            // padding on root.
            toolbarForTopInset.addSystemTopMargin(consumeTopInset)
        } else {
            root.addSystemTopPadding(root, consume = consumeTopInset)
        }
        // Registering again on each resume replaces the listener kept for this side rather than
        // adding a second one.
        root.addSystemBottomPadding(root, consume = consumeBottomInset)
    }

    override fun onPause(owner: LifecycleOwner) {
        // Safe calls, since the fragment may already be detached from its activity here.
        fragment.activity?.window?.let { window ->
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            savedStatusBarColor?.let { window.statusBarColor = it }
            savedLightStatus?.let { controller.isAppearanceLightStatusBars = it }
        }
    }
}
