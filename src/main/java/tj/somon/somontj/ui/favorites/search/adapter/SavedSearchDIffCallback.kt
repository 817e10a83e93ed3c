/*
 * Tells the list's diffing whether two saved searches are the same entry and whether that entry's
 * shown data changed. Identity is by id, and content compares only the push flag, total count and
 * new count.
 */
package tj.somon.somontj.ui.favorites.search.adapter

import androidx.recyclerview.widget.DiffUtil
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel

class SavedSearchDIffCallback : DiffUtil.ItemCallback<SavedSearchModel>() {
    override fun areItemsTheSame(oldItem: SavedSearchModel, newItem: SavedSearchModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: SavedSearchModel, newItem: SavedSearchModel): Boolean {
        // Changes to fields outside these three do not cause the row to rebind.
        return oldItem.isPushActive == newItem.isPushActive
                && oldItem.totalAvertCount == newItem.totalAvertCount
                && oldItem.newCount == newItem.newCount
    }
}
