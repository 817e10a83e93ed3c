/*
 * Gallery page for a single image URL, loaded twice: Fresco loads it through a scaling blur
 * postprocessor into the background view, and the preview view loads the same URL at full detail.
 * Pages match on URL alone, so DiffUtil treats two pages with the same address as one item.
 */
package com.syverix.coreui.items

import android.net.Uri
import android.view.View
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.aldenex.fresco.ScalingBlurPostprocessor
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemCommonImageBinding

/**
 * url defaults to null, which both loads turn into an empty Uri.
 */
class CommonImageItem(private val url: String? = null) : BindableItem<ItemCommonImageBinding>() {

    override fun bind(viewBinding: ItemCommonImageBinding, position: Int) {
        val postprocessor = ScalingBlurPostprocessor(40, 5, 4)
        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url.orEmpty()))
            .setPostprocessor(postprocessor)
            .build()

        // Passing the current controller lets Fresco reuse it when a recycled view is rebound to
        // another URL.
        viewBinding.iconBackground.controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(request)
            .setOldController(viewBinding.iconBackground.controller)
            .build() as PipelineDraweeController

        viewBinding.iconPreview.setPhotoUri(Uri.parse(url.orEmpty()))
    }

    override fun initializeViewBinding(view: View): ItemCommonImageBinding =
        ItemCommonImageBinding.bind(view)

    /**
     * Identity is the URL alone, so a list holding the same URL twice gives DiffUtil two items it
     * treats as identical.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is CommonImageItem) return false
        return other.url == url
    }

    /**
     * The cast is only reached after isSameAs has confirmed the type, and with the URL as the only
     * state, content equality matches identity.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = (other as CommonImageItem).url == url

    override fun getLayout(): Int = R.layout.item_common_image
}
