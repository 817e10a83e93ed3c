/*
 * Renders a mixed search list of suggested queries, recent searches, titles and dividers in one
 * RecyclerView. Each ScreenItem's viewType id becomes the row's view type. onCreateViewHolder maps
 * that id back through ScreenItemType.getType to inflate the matching layout and give the holder
 * its click callback. onBindViewHolder then casts the item at that position to the data type the
 * holder expects.
 */
package tj.somon.somontj.ui.categories.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import net.syverix.jacars.R
import tj.somon.somontj.model.RecentSearches
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType
import tj.somon.somontj.ui.categories.adapter.holders.RecentSearchesVH
import tj.somon.somontj.ui.categories.adapter.holders.SearchDividerVH
import tj.somon.somontj.ui.categories.adapter.holders.SuggestedVH
import tj.somon.somontj.ui.categories.adapter.holders.TitlesVH
import tj.somon.somontj.ui.categories.model.RecentSearchItem
import tj.somon.somontj.ui.categories.model.SuggestedItem
import tj.somon.somontj.ui.categories.model.TitlesItem

@Deprecated("")
class MainSearchAdapter(
    private val onSuggestedClick: (query: String, suggested: Suggested) -> Unit,
    private val onSearchesClick: (recentSearches: RecentSearches) -> Unit,
    private val onTitlesClick: (title: String) -> Unit
) : ListAdapter<ScreenItem, RecyclerView.ViewHolder>(SearchDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any result other than these four types ends in IllegalArgumentException instead of a
        // holder.
        return when (ScreenItemType.getType(viewType)) {
            ScreenItemType.SUGGESTED -> SuggestedVH(
                inflater.inflate(R.layout.layout_suggest_item, parent, false),
                onSuggestedClick
            )
            ScreenItemType.RECENT_SEARCH -> RecentSearchesVH(
                inflater.inflate(R.layout.layout_recent_searches_item, parent, false),
                onSearchesClick
            )
            ScreenItemType.TITLES -> TitlesVH(
                inflater.inflate(R.layout.layout_titles_item, parent, false),
                onTitlesClick
            )
            ScreenItemType.DIVIDER -> SearchDividerVH(
                inflater.inflate(R.layout.layout_search_divider, parent, false)
            )
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    /**
     * The casts depend on each item's viewType matching its data class; a mismatch throws
     * ClassCastException. SearchDividerVH falls to the else branch and is never bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is TitlesVH -> holder.bind(getItem(position) as TitlesItem)
        is SuggestedVH -> holder.bind(getItem(position) as SuggestedItem)
        is RecentSearchesVH -> holder.bind(getItem(position) as RecentSearchItem)
        else -> Unit
    }

    override fun getItemViewType(position: Int): Int = getItem(position).viewType.id

    @Deprecated("")
    class SearchDiffCallback : DiffUtil.ItemCallback<ScreenItem>() {
        /**
         * Both checks return false, so on every list submission DiffUtil sees all old rows as
         * removed and all new ones as inserted, and every row is rebound.
         */
        override fun areItemsTheSame(oldItem: ScreenItem, newItem: ScreenItem): Boolean = false

        override fun areContentsTheSame(oldItem: ScreenItem, newItem: ScreenItem): Boolean = false
    }
}
