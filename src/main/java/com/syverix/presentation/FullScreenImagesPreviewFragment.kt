/*
 * Shows a full-screen pager of images taken from an ImagesInfo parcelable in the arguments, keyed
 * by that class's name. Each image becomes a CommonImageItem in a GroupieAdapter. A
 * PagerSnapHelper snaps one page at a time, and FullScreenImagesSnapPositionListener rewrites the
 * "n/total" counter when the snapped page changes. The binding is held only between onCreateView
 * and onDestroyView.
 */
package com.syverix.presentation

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.PagerSnapHelper
import com.syverix.coreui.items.CommonImageItem
import com.syverix.domain.common.ImagesInfo
import com.aldenex.extensions.addSystemBottomPadding
import com.aldenex.extensions.addSystemTopPadding
import com.xwray.groupie.GroupieAdapter
import tj.somon.somontj.databinding.FragmentFullscreenImagesPreviewBinding
import tj.somon.somontj.ui.global.BaseFragment
import tj.somon.somontj.utils.SnapOnScrollListener
import tj.somon.somontj.utils.attachSnapHelperWithListener

class FullScreenImagesPreviewFragment : BaseFragment() {

    /**
     * Created with the fragment, so it survives view recreation and is attached to each new
     * RecyclerView.
     */
    private val adapter = GroupieAdapter()
    private var binding: FragmentFullscreenImagesPreviewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, data: Bundle?): View = FragmentFullscreenImagesPreviewBinding.inflate(inflater).also { binding = it }.root

    override fun onViewCreated(view: View, start: Bundle?) {
        super.onViewCreated(view, start)

        // Throws if the arguments are missing or lack the ImagesInfo entry; from API 33 the typed
        // getParcelable overload is used.
        val imagesInfo = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(ImagesInfo::class.java.name, ImagesInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<ImagesInfo>(ImagesInfo::class.java.name)
            }
        )
        val images = imagesInfo.images

        binding?.let {
            val toolbar = it.toolbar
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

            // With 5 images this shows 1/5 until a snap changes it; with none it shows 1/0.
            it.textCounter.text = "1/${images.size}"
            it.rvImages.adapter = adapter
            it.rvImages.attachSnapHelperWithListener(
                snapHelper = PagerSnapHelper(),
                behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
                onSnapPositionChangeListener = FullScreenImagesSnapPositionListener(it)
            )

            images.map(::CommonImageItem).let(adapter::update)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                it.root.addSystemBottomPadding()
                it.appBarLayout.addSystemTopPadding()
            }
        }
    }

    override fun onDestroyView() {
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        binding = null
        super.onDestroyView()
    }
}
