/*
 * Shows a full-screen, non-draggable bottom sheet that runs a VinDocumentScanner over the camera
 * preview. Capture goes through the scanner, whose result callback hands the image Uri to
 * onTakePictureListener and then dismisses the sheet. System bars are switched with
 * configureSystemBars(true) when the view is created and with false when it is destroyed. Toolbar
 * navigation and the skip button also dismiss.
 */
package com.syverix.presentation.vin

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.aldenex.base.BaseBottomSheetDialogFragment
import tj.somon.somontj.Environment
import tj.somon.somontj.databinding.FragmentScanVinDocumentBinding
import tj.somon.somontj.extension.configureSystemBars
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class VinScannerFragment : BaseBottomSheetDialogFragment<FragmentScanVinDocumentBinding>(
    FragmentScanVinDocumentBinding::inflate
) {
    override val isDraggable: Boolean = false

    override val isFullScreen: Boolean = true
    private var onSkipClickAction: (() -> Unit)? = null
    /**
     * Defaults to a no-op so the scanner callback can always invoke it.
     */
    var onTakePictureListener: (url: Uri) -> Unit = { }
    private lateinit var scanner: VinDocumentScanner

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        configureSystemBars(true)
        return super.onCreateView(inflater, container, savedInstanceState)!!
    }

    override fun onDestroyView() {
        configureSystemBars(false)
        super.onDestroyView()
    }

    override fun initWidget(binding: FragmentScanVinDocumentBinding) {
        val notGrantedPermissions =
            Environment.getNotGrantedPermissions(requireContext(), arrayOf(Manifest.permission.CAMERA))

        // The scanner controls are visible only when the camera permission is already granted,
        // meaning the not-granted list is empty.
        binding.groupScanner.isVisible = notGrantedPermissions.isEmpty()

        binding.toolbar.setNavigationOnClickListener { dismiss() }

        scanner = VinDocumentScanner(
            requireContext(),
            this,
            binding.cameraPreview,
            binding.borderView
        )

        scanner.startCamera()

        // The caller's listener runs before dismiss(), so it receives the Uri before the sheet
        // closes.
        scanner.onTakePictureListener = {
            onTakePictureListener.invoke(it)
            dismiss()
        }

        binding.btnCapture.setOnClickListener {
            scanner.captureImage()
        }

        binding.btnSkipAction.setSingleOnClickListener {
            // When no skip action is set, the button only dismisses the sheet.
            onSkipClickAction?.invoke()
            dismiss()
        }
    }
}
