/*
 * Loads an image URL into an ImageView via GlideSyverix.
 */
@file:JvmName("AdActivityKt")

package tj.somon.somontj.ui.detail

import android.widget.ImageView
import tj.somon.somontj.helper.GlideSyverix

fun loadImage(view: ImageView, url: String?) {
    // Null or empty URLs leave the view untouched.
    if (!url.isNullOrEmpty()) {
        view.background = null
        GlideSyverix.with(view).load(url).into(view)
    }
}
