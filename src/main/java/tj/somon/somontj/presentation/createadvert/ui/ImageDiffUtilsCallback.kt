/*
 * Lets DiffUtil take an image's timestamp as its identity and redraw a matched image only when its
 * url, local order or timestamp differ.
 */
package tj.somon.somontj.presentation.createadvert.ui

import androidx.recyclerview.widget.DiffUtil
import tj.somon.somontj.model.AdImage

class ImageDiffUtilsCallback : DiffUtil.ItemCallback<AdImage>() {

    override fun areItemsTheSame(oldItem: AdImage, newItem: AdImage): Boolean {
        // Images with equal timestamps count as the same item, so a changed url or order is
        // treated as an update rather than a removal plus an insert.
        return oldItem.timestamp == newItem.timestamp
    }

    override fun areContentsTheSame(oldItem: AdImage, newItem: AdImage): Boolean {
        return oldItem.url == newItem.url
                && oldItem.localOrder == newItem.localOrder
                && oldItem.timestamp == newItem.timestamp
    }
}
