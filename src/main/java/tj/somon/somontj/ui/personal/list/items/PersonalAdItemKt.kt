/*
 * Loads an advert's picture into an ImageView through Glide, with rounded corners and a camera
 * placeholder shown while loading and on failure.
 */
@file:JvmName("PersonalAdItemKt")

package tj.somon.somontj.ui.personal.list.items

import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.syverix.core.network.VigoCategory
import com.aldenex.glide.ScaleErrorImageViewTarget
import net.syverix.jacars.R
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.AdItem

internal fun bindAdvertPictured(advert: AdItem, ivPicture: ImageView) {
    val placeholder = R.drawable.ic_photo_camera_fill

    // The corner radius is read in pixels from a dimension resource using the target view's
    // resources.
    val options = RequestOptions()
        .error(placeholder)
        .placeholder(placeholder)
        .transform(
            RoundedCorners(
                ivPicture.resources.getDimensionPixelOffset(R.dimen.corner_8dp_radius)
            )
        )

    // Without a thumbnail, fall back to the first image of the advert
    val url = (advert.thumbUrl ?: "").ifEmpty { advert.images?.firstOrNull()?.url ?: "" }

    // The request runs asynchronously: the placeholder stays until the load completes, or the
    // error drawable replaces it if the load fails.
    GlideSyverix.with(ivPicture.context)
        .load(url, VigoCategory.IMAGE)
        .apply(options)
        .into(ScaleErrorImageViewTarget.errorCenter(ivPicture))
}
