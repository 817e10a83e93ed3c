/*
 * Base for camera-based VIN screens that gates a subclass-set action behind the camera permission
 * and finishes the host activity on back or when documents are ready. Subclasses set the action
 * with setOnPermissionGrantedAction and then call checkCameraPermission. The action runs at once
 * if the permission is held, after the system request grants it, or on return from the settings
 * launcher with it granted. Other outcomes lead to a rationale dialog whose button starts the
 * settings launcher.
 */
package com.syverix.presentation.vin

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.syverix.presentation.vin.images.util.VinDocuments
import com.aldenex.base.BaseComposeFragment
import com.aldenex.base.BaseState
import com.aldenex.base.BaseViewModel
import com.aldenex.extensions.isPermissionGranted
import net.syverix.jacars.R
import tj.somon.somontj.extension.showPermissionRationalDialog

abstract class BaseVinFragment<STATE : BaseState, VM : BaseViewModel<*, *>> :
    BaseComposeFragment<STATE, VM>() {
    private var onPermissionGrantedAction: (() -> Unit)? = null
    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires. The
     * result code is ignored; only the current permission decides whether the action runs.
     */
    private val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (isPermissionGranted(Manifest.permission.CAMERA)) {
                onPermissionGrantedAction?.invoke()
            }
        }

    private val cameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // A null action makes the callback return without doing anything.
                onPermissionGrantedAction?.run { onPermissionGrantedAction?.invoke() } ?: return@registerForActivityResult
            } else {
                // After a denial, the settings dialog is shown only when the system reports no
                // rationale to show.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    openAppSettings()
                }
            }
        }

    fun setOnPermissionGrantedAction(onPermissionGrantedAction: (() -> Unit)?) {
        this.onPermissionGrantedAction = onPermissionGrantedAction
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        handleBackClick()
    }

    /**
     * Back finishes the whole activity instead of popping this fragment. The callback is tied to
     * the view lifecycle, so it is removed together with the view.
     */
    private fun handleBackClick() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            }
        )
    }

    /**
     * Hands the documents back as RESULT_OK extras and finishes. Nothing happens when the fragment
     * has no activity.
     */
    protected fun openNextScreen(images: VinDocuments) {
        activity?.let { activity ->
            val intent = Intent().apply {
                putExtras(images.toBundle())
            }
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    protected fun checkCameraPermission() {
        when {
            isPermissionGranted(Manifest.permission.CAMERA) -> {
                onPermissionGrantedAction?.invoke()
            }

            // When a rationale is due, the system request is skipped and the settings dialog is
            // shown instead.
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                openAppSettings()
            }

            else -> {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    private fun openAppSettings() {
        activity?.let { activity ->
            val title = getString(R.string.camera_rationale_dialog_title)
            val desc = getString(R.string.camera_rationale_dialog_desc)
            val btnText = getString(R.string.gallery_permission_rational_btn_text)
            activity.showPermissionRationalDialog(
                title,
                desc,
                btnText,
                settingsLauncher::launch
            )
        }
    }
}
