/*
 * Shows one recent-search row. bind sets the search's title as text and makes a click on the whole
 * row pass the RecentSearches object to the adapter's callback.
 */
package tj.somon.somontj.ui.categories.adapter.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tj.somon.somontj.databinding.LayoutRecentSearchesItemBinding
import tj.somon.somontj.model.RecentSearches
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.categories.model.RecentSearchItem

@Deprecated("")
class RecentSearchesVH(
    private val containerView: View,
    private val onSearchesClick: (recentSearches: RecentSearches) -> Unit
) : RecyclerView.ViewHolder(containerView) {

    private var binding = LayoutRecentSearchesItemBinding.bind(containerView)

    fun bind(item: RecentSearchItem) {
        // The listener is set again on each bind, so a recycled holder reports its current item.
        binding.root.setSingleOnClickListener { onSearchesClick(item.searches) }
        binding.textSearches.text = item.searches.title
    }
}
