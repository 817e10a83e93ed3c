/*
 * Decides for list diffing whether two screen items are the same entry, whether their content
 * changed, and what payload describes a change. Ads match by ad id and all loading placeholders
 * match each other. Any other pairing counts as a different entry.
 */
package tj.somon.somontj.ui.categories.adapter

import androidx.recyclerview.widget.DiffUtil

import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.model.LoadingAdItem
import tj.somon.somontj.ui.categories.model.MainScreenAdItem

class RecommendationCardDiffCallback : DiffUtil.ItemCallback<ScreenItem>() {

    override fun areItemsTheSame(oldItem: ScreenItem, newItem: ScreenItem): Boolean {
        return when {
            oldItem is MainScreenAdItem && newItem is MainScreenAdItem -> {
                newItem.ad.id == oldItem.ad.id
            }
            oldItem is LoadingAdItem && newItem is LoadingAdItem -> true
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: ScreenItem, newItem: ScreenItem): Boolean {
        // Only the favorite flag is compared, and the && stops early for non-ad items, which then
        // report changed. Example: ad 7 going from isFavorite false to true keeps its identity,
        // and getChangePayload yields true.
        return oldItem is MainScreenAdItem && (newItem as MainScreenAdItem).ad.isFavorite == oldItem.ad.isFavorite
    }

    override fun getChangePayload(oldItem: ScreenItem, newItem: ScreenItem): Any? {
        return if (newItem is MainScreenAdItem) {
            newItem.ad.isFavorite
        } else {
            super.getChangePayload(oldItem, newItem)
        }
    }
}
