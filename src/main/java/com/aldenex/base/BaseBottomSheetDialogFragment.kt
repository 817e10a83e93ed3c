/*
 * Base for view-binding bottom sheets. onCreate applies the shared sheet theme, onCreateView
 * inflates the binding through the constructor lambda, and onViewCreated passes it to initWidget.
 * Each time the dialog shows, the sheet is expanded, stretched to full height when isFullScreen is
 * set, and made draggable or not per isDraggable. The binding is non-null only between
 * onCreateView and onDestroyView, so subclasses must not use it outside that span.
 */
package com.aldenex.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.aldenex.R

abstract class BaseBottomSheetDialogFragment<BINDING : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> BINDING
) : BottomSheetDialogFragment() {

    open val isFullScreen: Boolean = false

    protected var binding: BINDING? = null


    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            // The listener runs on every show and reads the open properties then, so subclass
            // overrides are already in effect.
            setOnShowListener { dialog ->
                (dialog as? BottomSheetDialog)?.let { bsDialog ->
                    bsDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                        ?.let { bottomSheet ->
                            val behavior = BottomSheetBehavior.from(bottomSheet)
                            if (isFullScreen) {
                                setupFullHeight(bottomSheet)
                            }
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                            behavior.isDraggable = isDraggable
                        }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate, ahead of onCreateDialog, which builds the dialog
        // with that theme.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is not attached here because the dialog adds it itself; the binding is kept for
        // initWidget and cleared in onDestroyView.
        return inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let(::initWidget)
    }

    override fun onDestroyView() {
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy
        // while it lives on.
        binding = null
        super.onDestroyView()
    }

    open val isDraggable: Boolean = true

    abstract fun initWidget(binding: BINDING)

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    fun show(manager: FragmentManager) {
        // The tag is the class's canonical name, which is null for anonymous or local subclasses.
        super.show(manager, this::class.java.canonicalName)
    }
}
