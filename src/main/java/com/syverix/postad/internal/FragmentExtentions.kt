/*
 * Shows a material dialog with the camera rationale title and message from string resources, and
 * runs the given callback when the positive button is tapped.
 */
package com.syverix.postad.internal

import androidx.fragment.app.Fragment
import com.syverix.postad.R
import com.aldenex.DialogProvider

internal fun Fragment.showCameraPermissionRationaleDialog(onPositiveClickAction: () -> Unit) {
    // requireContext throws if the fragment is not attached, so call this only while it is.
    DialogProvider.showMaterialDialog(
        context = requireContext(),
        title = getString(R.string.camera_rationale_dialog_title),
        message = getString(R.string.camera_rationale_dialog_desc),
        positiveButtonText = getString(R.string.gallery_permission_rational_btn_text),
        positiveButtonAction = { onPositiveClickAction.invoke() }
    )
}
