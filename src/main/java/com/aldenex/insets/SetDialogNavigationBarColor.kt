package com.aldenex.insets

import android.view.ViewParent

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Styles the navigation bar of the Window hosting this Compose `Dialog`.
 *
 * Finds the dialog Window via the `DialogWindowProvider` ancestor of the current view.
 * If none exists (screen case), this no-ops.
 *
 * The navigation bar gets MaterialTheme.colorScheme.surface; light navigation bar appearance
 * (dark icons) is used when the system is not in dark theme, otherwise light icons.
 *
 * Must be called within a Composable (it uses CompositionLocals).
 */
@Composable
fun SetDialogNavigationBarColor() {
    val view = LocalView.current
    val navBarColor = MaterialTheme.colorScheme.surface.toArgb()
    val lightNavIcons = !isSystemInDarkTheme()
    /** Use `remember` to cache the style action according to the key below.
     * Re-compute when the color (`navBarColor`) or intended icon appearance (`lightNavIcons`) or
     * the current `view` changes  */
    val applyStyle = remember(view, navBarColor, lightNavIcons) {
        {
            // Walks parents upward until one implements DialogWindowProvider; the sequence ends at
            // a null parent, leaving dialogWindow null.
            val dialogWindow = generateSequence<ViewParent>(view.parent) { it.parent }
                .firstOrNull { it is DialogWindowProvider }
                ?.let { (it as DialogWindowProvider).window }

            dialogWindow?.let { w ->
                /** must call`applyStyle` from a **DialogWindowProvider** (or a view attached
                 * to a `Dialog`) **Window** on the **UI thread**.   */
                w.navigationBarColor = navBarColor
                // true gives dark navigation icons for a light surface.
                WindowInsetsControllerCompat(w, view).isAppearanceLightNavigationBars = lightNavIcons
            }
        }
    }
    // SideEffect runs after every successful composition, so the style is reapplied each time.
    // remember only reuses the lambda while its keys are unchanged.
    SideEffect {
        applyStyle()
    }
}
