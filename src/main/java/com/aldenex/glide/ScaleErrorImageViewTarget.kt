package com.aldenex.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Shows the placeholder and the error drawable with [placeholderScaleType] and the loaded picture
 * with the scale type the view had, so a small placeholder icon is not stretched.
 */
class ScaleErrorImageViewTarget(
    view: ImageView,
    private val placeholderScaleType: ImageView.ScaleType,
) : DrawableImageViewTarget(view) {

    private val pictureScaleType: ImageView.ScaleType = view.scaleType

    override fun onLoadStarted(placeholder: Drawable?) {
        view.scaleType = placeholderScaleType
        super.onLoadStarted(placeholder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        view.scaleType = placeholderScaleType
        super.onLoadFailed(errorDrawable)
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.scaleType = pictureScaleType
        super.onResourceReady(resource, transition)
    }

    companion object {
        /** Placeholder and error drawables are centred without scaling. */
        @JvmStatic
        fun errorCenter(view: ImageView): ScaleErrorImageViewTarget =
            ScaleErrorImageViewTarget(view, ImageView.ScaleType.CENTER)
    }
}
