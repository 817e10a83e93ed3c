/*
 * Lets the user choose where an image or video comes from and reports that choice. newInstance
 * stores the type and item list as one SourceInfo in the arguments. initWidget reads it back,
 * labels the camera and gallery rows for that type and reveals the optional rows. Every row click
 * goes through selectSource, which notifies the listeners and then dismisses the fragment.
 */
package tj.somon.somontj.presentation.createadvert.photo.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.aldenex.picker.SourceItem
import dagger.hilt.android.AndroidEntryPoint
import net.syverix.jacars.R
import tj.somon.somontj.databinding.AdSourceDialogBinding

/**
 * Single key, used both when newInstance writes the arguments and when initWidget reads them.
 */
private const val ARG_SOURCE_PICK_TYPE = ".arg_source_pick_type"

@AndroidEntryPoint
class SourceChooserFragment :
    Hilt_SourceChooserFragment(AdSourceDialogBinding::inflate) {

    private lateinit var info: SourceInfo

    /**
     * Kept only in this field, unlike the type and items, which travel in the arguments.
     */
    private var onSourceSelectListener: ((SourceType, SourceItem) -> Unit)? = null

    fun setOnSourceSelectListener(onSourceSelectListener: ((SourceType, SourceItem) -> Unit)?) {
        this.onSourceSelectListener = onSourceSelectListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = AdSourceDialogBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun initWidget(binding: AdSourceDialogBinding) {
        this.info = run {
            // A fragment built without newInstance has no such key, so it falls back to an image
            // chooser with camera and gallery.
            val hasArgumentInfo = arguments?.containsKey(ARG_SOURCE_PICK_TYPE) == true
            if (hasArgumentInfo) {
                arguments?.getSerializable(ARG_SOURCE_PICK_TYPE) as SourceInfo
            } else {
                SourceInfo(SourceType.IMAGE, defaultItems)
            }
        }
        // Camera and gallery rows are only relabelled here and their visibility is not touched.
        // The from-device and delete rows become visible only when they are listed. For example,
        // items [CAMERA, DELETE] shows a delete row but no from-device row.
        this.info.items.forEach { sourceTypeItem ->
            when (sourceTypeItem) {
                SourceItem.CAMERA -> {
                    binding.textCreatePhoto.text = when (info.type) {
                        SourceType.IMAGE -> getString(R.string.addImageCamera)
                        SourceType.VIDEO -> getString(R.string.ad_video_camera_source)
                    }
                }
                SourceItem.GALLERY -> {
                    binding.textGallery.text = when (info.type) {
                        SourceType.IMAGE -> getString(R.string.addImageGallery)
                        SourceType.VIDEO -> getString(R.string.ad_video_gallery_source)
                    }
                }
                SourceItem.FROM_DEVICE -> {
                    binding.textFromDevice.visibility = View.VISIBLE
                }
                SourceItem.DELETE -> {
                    binding.textDeletePhoto.visibility = View.VISIBLE
                }
            }
        }
        binding.textCreatePhoto.setOnClickListener { selectSource(SourceItem.CAMERA) }
        binding.textGallery.setOnClickListener { selectSource(SourceItem.GALLERY) }
        binding.textFromDevice.setOnClickListener { selectSource(SourceItem.FROM_DEVICE) }
        binding.textDeletePhoto.setOnClickListener { selectSource(SourceItem.DELETE) }
    }

    /**
     * Notifies the parent fragment and then the activity, each only if it implements
     * PhotoChooseSourceListener, and then the lambda. More than one of them may receive the same
     * choice, and dismissal follows in every case.
     */
    private fun selectSource(source: SourceItem) {
        if (parentFragment is PhotoChooseSourceListener) {
            (parentFragment as PhotoChooseSourceListener).photoSourceSelected(info.type, source)
        }
        if (activity is PhotoChooseSourceListener) {
            (activity as PhotoChooseSourceListener).photoSourceSelected(info.type, source)
        }
        onSourceSelectListener?.invoke(info.type, source)
        dismiss()
    }

    companion object {

        /**
         * Camera and gallery, shared by newInstance's default and the fallback in initWidget.
         */
        private val defaultItems = listOf(SourceItem.CAMERA, SourceItem.GALLERY)

        @JvmStatic
        fun newInstance(
            type: SourceType = SourceType.IMAGE,
            items: List<SourceItem> = defaultItems
        ): SourceChooserFragment = SourceChooserFragment().apply {
            // Type and items are wrapped in one Serializable SourceInfo so they are kept with the
            // fragment's arguments.
            arguments = Bundle().apply {
                putSerializable(ARG_SOURCE_PICK_TYPE, SourceInfo(type, items))
            }
        }
    }
}
