/*
 * Renders a vertical column of square map buttons for switching the style, zooming in and out and
 * jumping to the user's location, each group shown only when its visibility flag is set. The zoom
 * buttons read the current camera zoom, step it by one, clamp it and animate the camera there. The
 * location button calls back with true right away when both location permissions are held.
 * Otherwise it either starts the system permission request, whose result reaches the same
 * callback, or opens the app's settings page. The permission launcher has to be registered during
 * composition, so MapControls creates it and hands it to the click handler.
 */
package com.aldenex.compose.mapbox

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.core.app.ActivityCompat
import com.syverix.icons.R
import com.syverix.palette.iconPrimary
import com.syverix.palette.surfaceSecondary
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.aldenex.Dimens
import com.aldenex.extensions.isPermissionGranted

/**
 * Fine and coarse are requested together, and checkPermissions needs all of them, so holding only
 * coarse location still counts as not granted.
 */
private val LOCATION_PERMISSIONS = arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION,
)

@Composable
fun MapControls(
    modifier: Modifier = Modifier,
    mapViewportState: MapViewportState,
    onMapTypeClickAction: () -> Unit,
    onMyLocationClickAction: (Boolean) -> Unit,
    visibility: MapboxButtonsVisibility = MapboxButtonsVisibility(),
    elevation: ButtonElevation? = null,
) {
    // Captured during composition because the click lambda below runs outside it and cannot read
    // LocalContext itself.
    val context = LocalContext.current

    // Reports true only if every requested permission came back granted; an empty result map
    // (interrupted or cancelled request) yields false.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
    ) { permissions ->
        onMyLocationClickAction(permissions.isNotEmpty() && permissions.values.all { it })
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (visibility.stylesIsVisible) {
            MapControl(
                iconRes = R.drawable.ic_layer,
                onClick = onMapTypeClickAction,
                elevation = elevation
            )
            Spacer(modifier = Modifier.height(Dimens.size8x))
        }
        if (visibility.zoomIsVisible) {
            MapControl(
                iconRes = R.drawable.ic_add,
                onClick = { zoom(true, mapViewportState) },
                elevation = elevation
            )
            Spacer(modifier = Modifier.height(Dimens.size1x))
            MapControl(
                iconRes = R.drawable.ic_minus,
                onClick = { zoom(false, mapViewportState) },
                elevation = elevation
            )
            Spacer(modifier = Modifier.height(Dimens.size10x))
        }
        // The callback gets true on the already-granted path and the dialog's result on the
        // request path; it is not called when the settings screen is opened instead.
        if (visibility.locationIsVisible) {
            MapControl(
                iconRes = R.drawable.ic_gps,
                onClick = {
                    handleOnLocationClick(
                        context = context,
                        launcher = launcher,
                        onPermissionsGranted = { onMyLocationClickAction(true) }
                    )
                },
                elevation = elevation
            )
        }
    }
}

/**
 * Has three outcomes in order: everything already granted, then the permission dialog, then the
 * settings screen as the fallback.
 */
private fun handleOnLocationClick(
    context: Context,
    launcher: ActivityResultLauncher<Array<String>>,
    onPermissionsGranted: () -> Unit,
) {
    if (context.checkPermissions()) {
        onPermissionsGranted()
        return
    }

    // Without an activity the rationale can't be checked, so the settings screen is used
    val shouldOpenPermissionsScreen = LOCATION_PERMISSIONS.any { permission ->
        val activity = context.findActivity()
        if (activity != null) {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        } else {
            true
        }
    }

    // shouldShowRequestPermissionRationale is false both before the first request and after a
    // permanent denial, so in the second case the dialog path returns without a grant and the
    // callback receives false.
    if (!shouldOpenPermissionsScreen) {
        launcher.launch(LOCATION_PERMISSIONS)
        return
    }

    // Reached when any permission wants a rationale or no activity could be found; nothing reports
    // back from settings.
    context.requirePermissionsFromSettings()
}

/**
 * Walks down the ContextWrapper chain recursively and returns null once it reaches a context that
 * is neither an Activity nor a wrapper.
 */
private fun Context.findActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}

private fun Context.requirePermissionsFromSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        // The package URI makes the settings page open on this app's own details.
        data = Uri.fromParts("package", packageName, null)
    }

    startActivity(intent)
}

private fun Context.checkPermissions(): Boolean {
    return LOCATION_PERMISSIONS.all { permission ->
        isPermissionGranted(permission)
    }
}

private fun zoom(
    increase: Boolean,
    mapViewportState: MapViewportState,
) {
    // With no camera state yet, the click does nothing.
    val currentZoom = mapViewportState.cameraState?.zoom ?: return
    val newZoom = if (increase) currentZoom + 1 else currentZoom - 1
    mapViewportState.easeTo(
        cameraOptions = with(newZoom.coerceIn(3.0, 20.0)) {
            CameraOptions
                .Builder()
                .zoom(this)
                .build()
        }
    )
}

@Composable
private fun MapControl(
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
    elevation: ButtonElevation? = null,
) {
    // Zero content padding lets the icon sit centred in the fixed square button, and the disabled
    // colours are the normal ones at 30% alpha.
    Button(
        onClick = onClick,
        modifier = Modifier.size(Dimens.size10x),
        shape = RoundedCornerShape(Dimens.size2x),
        colors = ButtonColors(
            containerColor = MaterialTheme.colorScheme.surfaceSecondary,
            contentColor = MaterialTheme.colorScheme.iconPrimary,
            disabledContainerColor = MaterialTheme.colorScheme.surfaceSecondary.copy(alpha = 0.3f),
            disabledContentColor = MaterialTheme.colorScheme.iconPrimary.copy(alpha = 0.3f)
        ),
        elevation = elevation,
        contentPadding = PaddingValues(Dimens.size0x)
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(iconRes),
            contentDescription = "",
        )
    }
}
