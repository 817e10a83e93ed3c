/*
 * Callbacks the photo list raises: a drag starting, the reordered list after a move, taps on a
 * photo and its removal.
 */
package tj.somon.somontj.presentation.createadvert.ui

import androidx.recyclerview.widget.RecyclerView
import tj.somon.somontj.model.AdImage

interface ImageAdapterListening {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
    fun onItemMoved(items: List<AdImage>)
    fun onItemClick(image: AdImage)
    fun onItemRemove(image: AdImage)
}
