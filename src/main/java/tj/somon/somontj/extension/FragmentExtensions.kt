/*
 * Fragment helpers for map markers, optional navigation and system bar styling. A vector drawable
 * is rasterised at its intrinsic size into a bitmap for a map BitmapDescriptor. A missing
 * navigation controller becomes null, and the status and navigation bars are recoloured for dark
 * or light mode.
 */
package tj.somon.somontj.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.aldenex.extensions.color
import com.aldenex.extensions.drawable

import net.syverix.jacars.R

fun Fragment.getBitmapDescriptorFromVector(@DrawableRes iconRes: Int): BitmapDescriptor {
    val vectorDrawable = requireContext().drawable(iconRes)
    return if (vectorDrawable != null) {
        // Bounds must be set before drawing, so that the drawable fills exactly the bitmap created
        // below.
        vectorDrawable.setBounds(
            0,
            0,
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight
        )
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
        BitmapDescriptorFactory.fromBitmap(bitmap)
    } else {
        // A null drawable falls back to the standard map pin instead of failing.
        BitmapDescriptorFactory.defaultMarker()
    }
}

/**
 * The fragment's NavController, or null when the fragment is not hosted in a navigation graph.
 */
fun Fragment.findNavControllerOrNull(): NavController? = try {
    findNavController()
} catch (e: IllegalStateException) {
    // findNavController signals a missing controller with IllegalStateException, which becomes
    // null here.
    null
}

fun Fragment.configureSystemBars(isDarkModeActive: Boolean) {
    // Nothing happens when the fragment has no activity or the activity has no window.
    activity?.window?.let { window ->
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)

        window.statusBarColor = requireContext().color(
            if (isDarkModeActive) R.color.background_inverted else R.color.background_primary,
        )

        window.navigationBarColor = requireContext().color(
            if (isDarkModeActive) R.color.background_inverted else R.color.background_primary,
        )

        // A light bar appearance means dark icons, so it is turned off in dark mode, where both
        // bars use the inverted background.
        windowInsetsController.isAppearanceLightStatusBars = !isDarkModeActive
        windowInsetsController.isAppearanceLightNavigationBars = !isDarkModeActive
    }
}
